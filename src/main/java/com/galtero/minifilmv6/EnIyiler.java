/*
 * Shows two tabbed lists of best-rated entries, a child category with id 0 and an adult category
 * with id 1. onCreateView builds a TabHost whose two tabs show the two ListViews. For each list it
 * creates an empty backing ArrayList, starts an asynchronous request with setLists, and attaches
 * an adapter to that same list. When the answer arrives, the callback refills the list in place
 * and notifies its adapter, so the adapter is never replaced. Any exception during setup is logged
 * and shown as a toast, and the view is still returned.
 */
package com.galtero.minifilmv6;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.Toast;

import com.galtero.minifilmv6.eniyiler.clsEnIyiler;
import com.galtero.minifilmv6.eniyiler.clsmEnIyiler;
import com.galtero.minifilmv6.eniyiler.eniyilerAdapter;
import com.galtero.minifilmv6.retrofit.ApiClient;
import com.galtero.minifilmv6.retrofit.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnIyiler extends Fragment {

    private ListView lst_eniyilerYetiskin, lst_eniyilerCocuk;
    /**
     * These lists are shared between the adapters and the Retrofit callbacks, so they must stay
     * the same instances that the adapters were built with.
     */
    private ArrayList<clsEnIyiler> lstYetiskin, lstCocuk;
    private eniyilerAdapter mAdapterYetiskin, mAdapterCocuk;
    TabHost tabHost;
    TabHost.TabSpec eniyiler_tabcocuk, eniyiler_tabyetiskin;

    public static EnIyiler newInstance() {
        EnIyiler fragment = new EnIyiler();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        final View v = inflater.inflate(R.layout.fragment_eniyiler, container, false);
        setHasOptionsMenu(true);
        try {
            // region INIT. TABS
            tabHost = (TabHost) v.findViewById(R.id.tabkategori);
            // Must run before addTab when the TabHost is found with findViewById.
            tabHost.setup();
            //region Çocuk Tab
            eniyiler_tabcocuk = tabHost.newTabSpec("Çocuk Kategorisi");
            // setContent takes the ListView's id, so selecting this tab shows that list.
            eniyiler_tabcocuk.setIndicator("Çocuk Kategorisi",
                    getResources().getDrawable(R.drawable.eniyiler_tabcocuk)).setContent(R.id.eniyiler_lstcocuk);
            //endregion

            //region Yetişkin Tab
            eniyiler_tabyetiskin = tabHost.newTabSpec("Yetişkin Kategorisi");
            eniyiler_tabyetiskin.setIndicator("Yetişkin Kategorisi",
                    getResources().getDrawable(R.drawable.eniyiler_tabyetiskin)).setContent(R.id.eniyiler_lstyetiskin);
            //endregion

            //region TABHOST ADD TABS
            tabHost.addTab(eniyiler_tabcocuk);
            tabHost.addTab(eniyiler_tabyetiskin);
            //endregion

            setTabIcon(tabHost, 0, R.drawable.eniyiler_tabcocuk);
            setTabIcon(tabHost, 1, R.drawable.eniyiler_tabyetiskin);

            //endregion

            //region TAB - Yetişkin Liste
            lstYetiskin = new ArrayList<clsEnIyiler>();
            lst_eniyilerYetiskin = (ListView) v.findViewById(R.id.eniyiler_lstyetiskin);
            // Runs before the adapter exists. This is fine because the request is asynchronous and
            // its callback cannot run on the main thread until onCreateView returns.
            setLists(1);
            mAdapterYetiskin = new eniyilerAdapter(getActivity(), R.layout.fragment_eniyiler_row, lstYetiskin);
            lst_eniyilerYetiskin.setAdapter(mAdapterYetiskin);
            //endregion

            //region TAB - Çocuk Liste
            lstCocuk = new ArrayList<clsEnIyiler>();
            lst_eniyilerCocuk = (ListView) v.findViewById(R.id.eniyiler_lstcocuk);
            // categoryId 0 goes to the else branch of the callback and fills lstCocuk.
            setLists(0);
            mAdapterCocuk = new eniyilerAdapter(getActivity(), R.layout.fragment_eniyiler_row, lstCocuk);
            lst_eniyilerCocuk.setAdapter(mAdapterCocuk);
            //endregion
        } catch (Exception e) {
            Log.d("Eniyiler", e.getMessage());
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return v;
    }

    /**
     * Looks up the indicator view of the tab at tabIndex and the standard android.R.id.icon
     * ImageView inside it. An index with no tab would fail here.
     */
    private void setTabIcon(TabHost tabHost, int tabIndex, int iconResource) {
        ImageView tabImageView = (ImageView) tabHost.getTabWidget().getChildTabViewAt(tabIndex)
                .findViewById(android.R.id.icon);
        tabImageView.setVisibility(View.VISIBLE);
        tabImageView.setImageResource(iconResource);
    }

    //region Retrofit List (FilmList)
    private void setLists(final int categoryId) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<clsmEnIyiler> call = apiService.enIyiler(categoryId, 1);
        call.enqueue(new Callback<clsmEnIyiler>() {
            @Override
            public void onResponse(Call<clsmEnIyiler> call, Response<clsmEnIyiler> response) {

                Log.e("RetroFit Response:", Boolean.toString(response.body() != null && response.body().getStatus()));
                // The callback uses getView(); once the fragment's view is gone, the answer is dropped.
                if (getView() == null) {
                    return;
                }
                // Shows progress only once the answer is in and hides it again at the end of the
                // same callback, around the list update or the error message.
                Generic.showProgress(true, getView().findViewById(R.id.eniyiler_progress)
                        , getView().findViewById(R.id.eniyiler_form));


                if (response.body() != null && response.body().getStatus()) {
                    if (categoryId == 1) {
                        // Clears the list before adding, so a repeated answer replaces the entries
                        // rather than appending to them.
                        lstYetiskin.clear();
                        for (clsEnIyiler en : response.body().getEnIyiler()) {
                            lstYetiskin.add(en);
                        }
                        mAdapterYetiskin.notifyDataSetChanged();
                    } else {
                        lstCocuk.clear();
                        for (clsEnIyiler en : response.body().getEnIyiler()) {
                            lstCocuk.add(en);
                        }
                        mAdapterCocuk.notifyDataSetChanged();
                    }
                } else {
                    // A null body or a false status shows the HTTP response message in a snackbar,
                    // and neither list is changed.
                    Generic.SnackbarMessage(getView().findViewById(R.id.eniyiler_form)
                            , Generic.InformationType.Error, "En İyiler Listesi"
                            , "Hata : " + response.message().toString(), "Tamam", Generic.Colors.BLACK);
                }

                Generic.showProgress(false, getView().findViewById(R.id.eniyiler_progress)
                        , getView().findViewById(R.id.eniyiler_form));
            }

            @Override
            public void onFailure(Call<clsmEnIyiler> call, Throwable t) {
                Log.e("RetroFit Error:", t.toString());
                // The same guard as in onResponse, because the snackbar needs the fragment's view.
                if (getView() == null) {
                    return;
                }
                Generic.SnackbarMessage(getView().findViewById(R.id.eniyiler_form)
                        , Generic.InformationType.Error, "En İyiler Listesi"
                        , "Hata (Failure) : " + t.toString(), "Tamam", Generic.Colors.BLACK);

            }
        });
    }

    //endregion
}
