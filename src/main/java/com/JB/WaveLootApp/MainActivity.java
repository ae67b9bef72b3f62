/*
 * Sets up a ViewPager whose FragmentPagerAdapter creates each page's fragment the first time it is
 * needed and passes it the page index. PAGES supplies both the page count and the tab titles. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, and the other created
 * pages stay at started.
 */
package com.JB.WaveLootApp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The main screen after login: the chat, history, payouts and settings pages.
 */
public class MainActivity extends AppCompatActivity {
    private static final String[] PAGES = {"Chat", "History", "Payouts", "Settings"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int page) {
                // The case order must match PAGES: 0 is chat, 1 is history and 2 is payouts. The
                // default case covers 3, and because getCount returns 4, no higher index is ever
                // asked for.
                switch (page) {
                    case 0:
                        return ChatFragment.newInstance(page);
                    case 1:
                        return HistoryFragment.newInstance(page);
                    case 2:
                        return PayoutFragment.newInstance(page);
                    default:
                        return SettingsFragment.newInstance(page);
                }
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public CharSequence getPageTitle(int page) {
                // Indexes the array directly, so a page outside 0..3 throws
                // ArrayIndexOutOfBoundsException.
                return PAGES[page];
            }
        });
    }
}
