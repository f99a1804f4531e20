/*
 * Shows the current user's videos in a list that grows page by page from the server. newInstance
 * stores the sort type and start offset as fragment arguments, and onCreate reads them back and
 * builds the error dialog. onCreateView connects the list, its adapter and a scroll listener that
 * asks for the next page when scrolling stops at the last row. listVideos sends the user id from
 * the local Database, the sort type and starterIndex through Retrofit. On success it appends to
 * lst, moves starterIndex forward and refreshes the adapter; on failure it shows the dialog and a
 * snackbar.
 */
package com.galtero.minifilmv6;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galtero.minifilmv6.retrofit.ApiClient;
import com.galtero.minifilmv6.retrofit.ApiInterface;
import com.galtero.minifilmv6.videos.clsVideoUser;
import com.galtero.minifilmv6.videos.clsmVideoUsers;
import com.galtero.minifilmv6.videos.videoAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class anasayfa extends Fragment{
    private videoAdapter mAdapter;
    private ListView lst_video;

    private ArrayList<clsVideoUser> lst;

    private AlertDialog al;

    /**
     * These defaults stay in use when the fragment is created through the empty constructor
     * without arguments.
     */
    private Generic.SortTypes sortType = Generic.SortTypes.Default;
    /**
     * Offset of the next page to request. It starts at the given start index and grows by the size
     * of each page received, so a 20-item first page from 0 makes the next request use 20.
     */
    private int starterIndex = 0;

    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The argument keys written here must match the keys read in onCreate.
     */
    public static anasayfa newInstance(Generic.SortTypes paraSortType, int startIndex) {
        anasayfa fragment = new anasayfa();
        Bundle args = new Bundle();
        args.putInt("sortType", paraSortType.toInt());
        args.putInt("startInx", startIndex);
        fragment.setArguments(args);
        return fragment;
    }

    public anasayfa() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The stored int is used as an index into values(), so this restores the same constant
            // only while toInt returns the constant's ordinal position.
            sortType = Generic.SortTypes.values()[getArguments().getInt("sortType")];
            starterIndex = getArguments().getInt("startInx");
        }

        // Built once here and shown again by each failed request in onFailure.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Hata");
        alertDialogBuilder.setMessage("Sunucu ile iletişim kurulamıyor. Lütfen daha sonra tekrar deneyiniz.\n" +
                "Bilgi : Destek ekibine bilgi gönderildi. ");
        alertDialogBuilder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        al = alertDialogBuilder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anasayfa, container,
                false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.anasayfa_swipe);

        lst_video = (ListView)view.findViewById(R.id.lst_video);
        // The adapter below is backed by this same list instance, so items added by the callback
        // appear once notifyDataSetChanged is called.
        lst = new ArrayList<clsVideoUser>();

        // The request is asynchronous and Retrofit delivers its callback on the main thread after
        // onCreateView returns, so mAdapter is assigned before the callback uses it.
        listVideos();

        mAdapter = new videoAdapter(getActivity(), R.layout.fragment_anasayfa_row, lst);

        lst_video.setAdapter(mAdapter);
        lst_video.setTextFilterEnabled(true);

        lst_video.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int loadMoreInx = 1;
                int count = lst_video.getCount();

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // With loadMoreInx 1 and 10 rows, loading fires when the last visible position
                    // is 9 or more, meaning the final row is on screen when scrolling stops.
                    if (lst_video
                            .getLastVisiblePosition() >= count - loadMoreInx) {
                        listVideos();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        return view;
    }

    private void listVideos(){
        Database db = new Database(getActivity());
        int _userId = db.getUserId();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<clsmVideoUsers> call =  apiService.videoListByUser(_userId, sortType.toInt(), starterIndex);

        call.enqueue(new Callback<clsmVideoUsers>() {
            @Override
            public void onResponse(Call<clsmVideoUsers>call, Response<clsmVideoUsers> response) {

                Log.e("RetroFit Response:", Boolean.toString(response.body() != null && response.body().getStatus()));
                // The response can arrive after the fragment's view is destroyed, and getView
                // would then return null.
                if (getView() == null) {
                    return;
                }
                Generic.showProgress(true, getView().findViewById(R.id.anasayfa_progress), getView().findViewById(R.id.anasayfa_form));

                // A page counts as successful only when a body exists and its status is true;
                // anything else shows the HTTP message in a snackbar.
                if(response.body() != null && response.body().getStatus() == true ){
                    lst.addAll(response.body().getVideos());
                    // Advancing by the actual count keeps the offset exact, and an empty page
                    // leaves it unchanged.
                    starterIndex += response.body().getVideos().size();
                    mAdapter.notifyDataSetChanged();
                }else{
                    Generic.SnackbarMessage(getView().findViewById(R.id.anasayfa_form), Generic.InformationType.Error, "Video Listesi", "Hata : " + response.message().toString(), "Tamam", Generic.Colors.BLACK);
                }
                Generic.showProgress(false, getView().findViewById(R.id.anasayfa_progress), getView().findViewById(R.id.anasayfa_form));

            }

            @Override
            public void onFailure(Call<clsmVideoUsers>call, Throwable t) {
                Log.e("RetroFit Error:", t.toString());
                // Same guard as in onResponse, for failures that arrive after the view is gone.
                if (getView() == null) {
                    return;
                }
                al.show();
                Generic.SnackbarMessage(getView().findViewById(R.id.anasayfa_form), Generic.InformationType.Error, "Video Listesi", "Hata (Failure) : " + t.toString(), "Tamam", Generic.Colors.BLACK);
            }
        });
    }
}
