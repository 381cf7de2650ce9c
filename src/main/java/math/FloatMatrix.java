package math;

/**
 * A 3x3 matrix of floats in row order, as android.graphics.Matrix.getValues gives it. T only tags
 * what the matrix maps; it holds no data of that type.
 */
public class FloatMatrix<T> {

    private final float[] data;

    public FloatMatrix(float[] data) {
        this.data = data;
    }

    public float[] getData() {
        return data;
    }

    /**
     * The inverse (adjugate over determinant); the matrix must not be singular.
     */
    public FloatMatrix<T> invert() {
        float[] m = data;
        float[] r = {
                m[4] * m[8] - m[5] * m[7], m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4],
                m[5] * m[6] - m[3] * m[8], m[0] * m[8] - m[2] * m[6], m[2] * m[3] - m[0] * m[5],
                m[3] * m[7] - m[4] * m[6], m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3]};
        float det = m[0] * r[0] + m[1] * r[3] + m[2] * r[6];
        for (int i = 0; i < 9; i++) {
            r[i] /= det;
        }
        return new FloatMatrix<>(r);
    }
}
