/*
 * Turns a page number into a fragment and swaps it into the single container, both at launch and
 * from the action bar. The number's meaning lives in two places, the MENU_PAGES index and the
 * switch in showPage, so the two must keep the same order.
 */
package com.brilaro.messivsronaldo.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.brilaro.messivsronaldo.util.AppRater;

/**
 * Hosts every page in one fragment container. The int extra "id" picks the first page, and the
 * action bar menu, whose items stand in page order, reaches all of them.
 */
public class AllPageActivity extends AppCompatActivity {

    /**
     * Index i holds the menu item that opens page i; a new page must go here and in showPage at
     * the same position.
     */
    private static final int[] MENU_PAGES = {R.id.menu_home, R.id.menu_messi, R.id.menu_ronaldo,
            R.id.menu_all_goals, R.id.menu_goals, R.id.menu_cups, R.id.menu_int_goals, R.id.menu_about};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_page);
        // A missing extra gives 0, and any number outside 1 to 7 also falls to the default case,
        // so both show HomeFragment.
        showPage(getIntent().getIntExtra("id", 0));
        AppRater.app_launched(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pages, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The loop index doubles as the page number; for example, menu_goals sits at index 4, so
        // it opens GoalContentFragment.
        for (int page = 0; page < MENU_PAGES.length; page++) {
            if (MENU_PAGES[page] == item.getItemId()) {
                showPage(page);
                return true;
            }
        }
        // Items not in MENU_PAGES go to the superclass, which returns false for anything it does
        // not handle.
        return super.onOptionsItemSelected(item);
    }

    private void showPage(int id) {
        Fragment fragment;
        switch (id) {
            case 1: fragment = new MessiBioFragment(); break;
            case 2: fragment = new RonaldoBioFragment(); break;
            case 3: fragment = new AllGoalsContentFragment(); break;
            case 4: fragment = new GoalContentFragment(); break;
            case 5: fragment = new CupContentFragment(); break;
            case 6: fragment = new IntGoalsContentFragment(); break;
            case 7: fragment = new AboutContentFragment(); break;
            default: fragment = new HomeFragment();
        }
        // replace drops whatever fragment the container held, so pages never stack, and without
        // addToBackStack, Back leaves the activity. commit is asynchronous, so the new page is in
        // place only after pending transactions run.
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, fragment).commit();
    }
}
