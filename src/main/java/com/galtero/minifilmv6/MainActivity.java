/*
 * Hosts one fragment at a time in main_container. The menu swaps between the home feed and the
 * best-of fragment by replacing whichever is shown, and each choice builds a fresh fragment
 * instance.
 */
package com.galtero.minifilmv6;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Main screen: shows the home feed first; its options menu switches to the best-of lists and back.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the fragment that
        // was showing, and adding another would replace it with a new feed.
        if (savedInstanceState == null) {
            show(anasayfa.newInstance(Generic.SortTypes.Default, 0));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_anasayfa) {
            show(anasayfa.newInstance(Generic.SortTypes.Default, 0));
            return true;
        } else if (item.getItemId() == R.id.menu_eniyiler) {
            show(EnIyiler.newInstance());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment) {
        // No back-stack entry is added, so back leaves the activity instead of returning to the
        // previous list.
        getFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
