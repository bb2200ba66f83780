/*
 * Base of the paged list screens: onCreateView binds the shared layout and calls the subclass's
 * loadData for the first page. Most subclasses go through load() and RadioTask, or through
 * offline() when there is no network. After changing items, callers use setEmpty() to switch
 * between the list and an empty row, whose retry clears the list and loads again. page and the
 * three flags are public fields, so the scroll listener and the callbacks handed this fragment can
 * read and change them.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavex.R;
import com.caltavex.activity.RadioByActivity;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

import adapter.RowAdapter;
import callback.ResponseCallback;
import helper.AppApiHelper;
import network.RadioResponse;
import session.SessionManager;
import task.RadioTask;
import ui.ScrollListener;

/**
 * The list screens' shared part: the plain list layout (search box, list, empty row, progress),
 * the empty row with retry, and the request of the current page. Each screen loads through the
 * callback kind that names it; that callback fills items and calls setEmpty().
 */
public abstract class BaseListFragment extends Fragment implements View.OnClickListener {
    public ArrayList items = new ArrayList();
    public AppApiHelper methods;
    public RecyclerView recyclerView;
    // emptyLayout: the same view under CallbackHandler's name
    public FrameLayout emptyView, emptyLayout;
    public ProgressBar progressBar;
    public SearchView searchView;
    public AdLoader adLoader;
    public String errorMessage;
    // A null native-ad slot follows every nativeAdInterval items
    public int page = 1, nativeAdInterval = 6;
    // The one-page lists' callbacks never clear isLoading, so those lists never ask for more
    public Boolean isOver = false, isLoading = false, isScroll = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        bind(view);
        // Set before the first request, as onClick does for a retry, so the first page counts as
        // in flight.
        isLoading = true;
        loadData();
        return view;
    }

    public void bind(View view) {
        methods = new AppApiHelper(getActivity());
        recyclerView = view.findViewById(R.id.rv);
        emptyLayout = emptyView = view.findViewById(R.id.fl_empty);
        progressBar = view.findViewById(R.id.pb);
        searchView = view.findViewById(R.id.sv_search);
        LinearLayoutManager llm = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(llm);
        recyclerView.addOnScrollListener(new ScrollListener(this, llm, 3));
    }

    public void showSearch(SearchView.OnQueryTextListener listener) {
        searchView.setVisibility(View.VISIBLE);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(listener);
    }

    // Requests the current page
    public abstract void loadData();

    public RadioResponse request(String method, String searchText) {
        // page is read at call time, and the user id is fetched from a new SessionManager on every
        // request.
        return methods.buildRequest(method, page, "", "", searchText, "", new SessionManager(getActivity()).getUserId(),
                "", "", "", "", "", "", "", null);
    }

    // An empty list starts again from page 1 (a new search, a retry)
    public void load(ResponseCallback callback, String method, String searchText) {
        // When items is not empty the page is kept as it is, so a load-more sends whatever page
        // the caller has set.
        if (items.isEmpty()) {
            page = 1;
            isOver = false;
            isScroll = false;
        }
        if (methods.isNetworkAvailable()) {
            new RadioTask(callback, request(method, searchText)).execute();
        } else {
            offline();
        }
    }

    public void offline() {
        errorMessage = getString(R.string.err_internet_not_connected);
        // Cleared so a retry or a scroll can ask again; if items already has rows, setEmpty only
        // hides the progress bar and the error text is not shown.
        isLoading = false;
        setEmpty();
    }

    public void setEmpty() {
        progressBar.setVisibility(View.INVISIBLE);
        boolean empty = items.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Cleared first so that repeated calls don't stack empty rows.
        emptyView.removeAllViews();
        if (empty) {
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.row_empty, emptyView, false);
            ((TextView) row.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            row.findViewById(R.id.ll_empty_try).setOnClickListener(this);
            emptyView.addView(row);
        } else if (Boolean.TRUE.equals(isOver) && recyclerView.getAdapter() instanceof RowAdapter) {
            ((RowAdapter) recyclerView.getAdapter()).hideLoading();
        }
    }

    // A tap on a category or country opens its radios
    public void openRadios(int type, String id, String name) {
        Intent intent = new Intent(getActivity(), RadioByActivity.class);
        // type is a string resource id, such as R.string.countries, and is sent as its text.
        intent.putExtra("type", getString(type));
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        // getActivity() returns null once the fragment is detached, so this must run while it is
        // attached.
        getActivity().startActivity(intent);
    }

    // The empty row's retry
    @Override
    public void onClick(View view) {
        // Clearing items makes load() reset page to 1 and the flags, so a retry starts over.
        items.clear();
        isLoading = true;
        loadData();
    }
}
