/*
 * Works like the first list fragment, but it uses a different layout, the R.array.Fpro items and a
 * different search landing path. The search button form-encodes the entered text onto a fixed
 * prefix and opens the result. A row tap builds a tracking URL in which only the landing page
 * depends on the position. All the URLs are opened through ACTION_VIEW intents, so the device's
 * browser or a matching app handles them.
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

public class MyListFragment2 extends ListFragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must provide the ListFragment list plus the search1 and sbutton1 ids that are
        // looked up below.
        return inflater.inflate(R.layout.list_fragmentfpro, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The row order in R.array.Fpro has to match the positions handled in onItemClick.
        ListAdapter adapter = ArrayAdapter.createFromResource(this.getActivity(), R.array.Fpro, android.R.layout.simple_list_item_1);
        this.setListAdapter(adapter);
        this.getListView().setOnItemClickListener(this);
        Button searchButton = (Button) Objects.requireNonNull(this.getView()).findViewById(R.id.sbutton1);
        final EditText searchInput = (EditText) this.getView().findViewById(R.id.search1);
        searchButton.setOnClickListener(new View.OnClickListener() {
            // The single Intent is reused for every click, and each click overwrites its data
            // before it is launched.
            public Intent intent = new Intent(Intent.ACTION_VIEW);

            @Override
            public void onClick(View v) {
                String searchString = null;
                String s = "https://track.fiverr.com/visit/?bta=AFFILIATE_ID&brand=fiverrcpa&landingPage=https%3A%2F%2Fwww.fiverr.com%2Fpro%2Fsearch%2Fgigs%3Fquery%3D";

                try {
                    // Form encoding turns "web design" into "web+design", which is then appended
                    // directly after the fixed prefix.
                    searchString = URLEncoder.encode(searchInput.getText().toString(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                this.intent.setData(Uri.parse(s + searchString));
                // The launch is made through the outer fragment, because the anonymous listener is
                // not a Context.
                MyListFragment2.this.startActivity(this.intent);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        StringBuilder link = new StringBuilder();
        // Every row shares the same brand suffix and landingPage key, so they are appended once
        // before the switch and only the page varies.
        link.append("https://track.fiverr.com/visit/?bta=AFFILIATE_ID&brand=fiverr").append("cpa" + "&landingPage=");
        switch(position) {
            case 0:
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fpro%2Fcategories%2Fgraphics-design");
                break;
            case 1:
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fpro%2Fcategories%2Fonline-marketing");
                break;
            case 2:
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fpro%2Fcategories%2Fwriting-translation");
                break;
            case 3:
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fpro%2Fcategories%2Fvideo-animation");
                break;
            case 4:
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fpro%2Fcategories%2Fmusic-audio");
                break;
            case 5:
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fpro%2Fcategories%2Fprogramming-tech");
                break;
            case 6:
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fpro%2Fcategories%2Fbusiness");
                break;
            case 7:
                // The last row goes to the root of the section instead of a category path.
                link.append("https%3A%2F%2Fwww.fiverr.com%2Fpro");
                break;
            default:
                // Positions above 7 return without launching anything.
                return;
        }

        intent.setData(Uri.parse(link.toString()));
        this.startActivity(intent);
    }

}
