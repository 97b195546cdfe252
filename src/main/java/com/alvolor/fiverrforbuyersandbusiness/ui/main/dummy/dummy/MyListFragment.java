/*
 * Shows a list of categories from a string-array resource and opens web links in whichever app
 * handles ACTION_VIEW. There are two paths. The search button form-encodes the user's text onto a
 * fixed tracking URL, and tapping a row picks a landing page by its position. Both paths build a
 * URL string and pass it to startActivity. Row positions must match the order of the items in
 * R.array.Company, and rows past index 7 open nothing.
 */
package com.alvolor.fiverrforbuyersandbusiness.ui.main.dummy.dummy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.alvolor.fiverrforbuyersandbusiness.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

public class MyListFragment extends ListFragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // ListFragment expects the inflated layout to contain a ListView with the id
        // android.R.id.list, and the code below also needs the search1 and sbutton1 ids in this
        // layout.
        return inflater.inflate(R.layout.list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireNonNull throws a NullPointerException at this point if the fragment has no
        // activity, instead of passing null into the adapter.
        ListAdapter adapter = ArrayAdapter.createFromResource(Objects.requireNonNull(getActivity())  ,R.array.Company, android.R.layout.simple_list_item_1);
        this.setListAdapter(adapter);
        this.getListView().setOnItemClickListener(this);
        // The fragment's own view already exists here, because onCreateView returned it before
        // onActivityCreated runs.
        Button searchButton = (Button)Objects.requireNonNull(getView()).findViewById(R.id.sbutton1);
        final EditText searchInput=(EditText)getView().findViewById(R.id.search1);
        searchButton.setOnClickListener(new View.OnClickListener() {
            // Each listener creates one Intent and reuses it, and every click replaces its data.
            public Intent intent = new Intent(Intent.ACTION_VIEW);
            @Override
            public void onClick(View v) {
                String searchString = null;
                String s = "https://track.fiverr.com/visit/?bta=AFFILIATE_ID&brand=fiverrhybrid&landingPage=https%3A%2F%2Fwww.fiverr.com%2Fsearch%2Fgigs%3Fquery%3D";
                try {
                    // URLEncoder uses form encoding, so "logo design" becomes "logo+design" and
                    // the text can sit safely as the value at the end of the prefix.
                    searchString = URLEncoder.encode(searchInput.getText().toString(),"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                intent.setData(Uri.parse(s+searchString));
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // the URI.
                MyListFragment.this.startActivity(intent);
            }
        });
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        StringBuilder link = new StringBuilder();
        // The prefix stops in the middle of the brand value, and each case then appends a brand
        // suffix followed by the landingPage key and its pre-encoded page.
        link.append("https://track.fiverr.com/visit/?bta=AFFILIATE_ID&brand=fiverr");
        // Positions 0, 4, 6 and 7 get the "hybrid" suffix and positions 1, 2, 3 and 5 get "cpa".
        // For example, tapping row 1 produces a brand ending in "cpa".
        switch (position)
        {
            case 0:
                link.append("hybrid"+"&landingPage=");
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fcategories%2Fgraphics-design");
                break;
            case 1:
                link.append("cpa"+"&landingPage=");
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fcategories%2Fonline-marketing");
                break;
            case 2:
                link.append("cpa"+"&landingPage=");
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fcategories%2Fwriting-translation");
                break;
            case 3:
                link.append("cpa"+"&landingPage=");
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fcategories%2Fvideo-animation");
                break;
            case 4:
                link.append("hybrid"+"&landingPage=");
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fcategories%2Fmusic-audio");
                break;
            case 5:
                link.append("cpa"+"&landingPage=");
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fcategories%2Fprogramming-tech");
                break;
            case 6:
                link.append("hybrid"+"&landingPage=");
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fcategories%2Fbusiness");
                break;
            case 7:
                link.append("hybrid"+"&landingPage=");
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fcategories%2Flifestyle");
                break;
            default:
                // Returning here skips startActivity, so list entries past the eighth do nothing.
                return;

        }
        intent.setData(Uri.parse(link.toString()));
        this.startActivity(intent);
    }
}
