/*
 * Hosts three pages in one container and switches among them with three tabs, while three more
 * entries open the history, favourites and wrong-word screens. initView builds the pages and tabs
 * arrays in matching index order and wires the click listeners. initData then shows page type 1.
 * Each tab click calls showPage, which adds, shows or hides every page in a single transaction and
 * recolours the tab at the same index.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qao.sheng.R;

import flc.ast.activity.FavoritesActivity;
import flc.ast.activity.TransRecordActivity;
import flc.ast.activity.WrongBookActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.OnlineTranFragment;
import flc.ast.fragment.PhotoTranFragment;
import flc.ast.fragment.WordFragment;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Launcher: the three pages as tabs (their getPageType 1 to 3), and the entries to the
 * translation history, the starred words and the wrong-word book.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Indexed 0 to 2. The index names the fragment tag ("page" plus index) and picks the tab in
     * tabs, so both arrays must keep the same order.
     */
    private BaseNoModelFragment<?>[] pages;
    private TextView[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        pages = new BaseNoModelFragment<?>[]{new OnlineTranFragment(), new PhotoTranFragment(), new WordFragment()};
        // After a restart the pages the fragment manager kept are used again.
        for (int i = 0; i < pages.length; i++) {
            // The lookup uses the same tag that showPage adds with. The array then holds the
            // instance the manager already has, so isAdded in showPage is true for it and it is
            // shown or hidden rather than added again.
            Fragment kept = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (kept != null) pages[i] = (BaseNoModelFragment<?>) kept;
        }
        // Same order as pages: tabs[i] is recoloured by whether pages[i] is shown.
        tabs = new TextView[]{mDataBinding.tvHomeTab1, mDataBinding.tvHomeTab2, mDataBinding.tvHomeTab3};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        mDataBinding.tvHomeRecord.setOnClickListener(this);
        mDataBinding.tvHomeFav.setOnClickListener(this);
        mDataBinding.tvHomeWrong.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The first screen is the page whose getPageType is 1; nothing is added to the container
        // before this call.
        showPage(1);
    }

    @Override
    public void onClickCallback(View v) {
        // Tab ids map to page types 1 to 3; the other three ids start their screens and leave the
        // pages as they are.
        switch (v.getId()) {
            case R.id.tvHomeTab1:
                showPage(1);
                break;
            case R.id.tvHomeTab2:
                showPage(2);
                break;
            case R.id.tvHomeTab3:
                showPage(3);
                break;
            case R.id.tvHomeRecord:
                startActivity(TransRecordActivity.class);
                break;
            case R.id.tvHomeFav:
                startActivity(FavoritesActivity.class);
                break;
            case R.id.tvHomeWrong:
                startActivity(WrongBookActivity.class);
                break;
        }
    }

    /**
     * Shows the page of that type and hides the others; each page is added the first time it is
     * shown and keeps its state after.
     */
    private void showPage(int pageType) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            BaseNoModelFragment<?> page = pages[i];
            // A page is shown when its getPageType equals the asked type. For example, showPage(2)
            // shows the type-2 page and hides the other two if they were added.
            boolean shown = page.getPageType() == pageType;
            // A first show adds the page under "page" plus its index, a later show only unhides
            // it, and a page never added is left out of the transaction when it should be hidden.
            if (shown && !page.isAdded()) {
                transaction.add(R.id.flHomeContainer, page, "page" + i);
            } else if (shown) {
                transaction.show(page);
            } else if (page.isAdded()) {
                transaction.hide(page);
            }
            tabs[i].setTextColor(Color.parseColor(shown ? "#A38AE7" : "#8291A3"));
        }
        // commitNow runs the transaction at once, so isAdded is already current when the next tab
        // click calls showPage.
        transaction.commitNow();
    }
}
