// Stand-in for com.otaliastudios.cameraview's camera error (not served); the stand-in camera never fails.
package com.otaliastudios.cameraview;

public class j_2 extends Exception {
}
