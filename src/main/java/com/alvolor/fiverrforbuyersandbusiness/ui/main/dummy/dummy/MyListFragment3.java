/*
 * Works as a fee calculator. A button click reads the entered order value, computes the buyer's
 * charge, the platform's cut and the seller's net amount, and writes them into result TextViews.
 * onActivityCreated wires up the button, and the static calculatePrices does the work on the
 * fragment passed to it. The rates change above an order value of 40. Parse failures and a missing
 * view raise exceptions, which the click handler shows as a toast.
 */
package com.alvolor.fiverrforbuyersandbusiness.ui.main.dummy.dummy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvolor.fiverrforbuyersandbusiness.R;

import java.util.Objects;

public class MyListFragment3 extends Fragment {
    /**
     * These fields are public and are assigned during onActivityCreated and on each click.
     */
    public Button submitButton;
    public EditText priceInput;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_frag333, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The button is found through the activity's whole view hierarchy rather than the
        // fragment's view, so it resolves to the first view in the activity with that id.
        this.submitButton = (Button) Objects.requireNonNull(this.getActivity()).findViewById(R.id.button);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    priceInput = (EditText) Objects.requireNonNull(getView()).findViewById(R.id.gigprice);
                    MyListFragment3.calculatePrices(MyListFragment3.this);
                } catch (Exception exception) {
                    Toast.makeText(getContext(), "Error:" + exception.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * It is static and takes the fragment explicitly, and each view lookup below throws a
     * NullPointerException if the fragment has no view.
     */
    public static void calculatePrices(MyListFragment3 myListFragment3) {
        TextView summary = (TextView) Objects.requireNonNull(myListFragment3.getView()).findViewById(R.id.summery);
        TextView charge1 = (TextView) Objects.requireNonNull(myListFragment3.getView()).findViewById(R.id.charge1);
        TextView charge2 = (TextView) Objects.requireNonNull(myListFragment3.getView()).findViewById(R.id.charge2);
        TextView fiverr1 = (TextView) Objects.requireNonNull(myListFragment3.getView()).findViewById(R.id.fiverr1);
        TextView fiverr2 = (TextView) Objects.requireNonNull(myListFragment3.getView()).findViewById(R.id.fiverr2);
        TextView get1 = (TextView) Objects.requireNonNull(myListFragment3.getView()).findViewById(R.id.get1);
        TextView get2 = (TextView) Objects.requireNonNull(myListFragment3.getView()).findViewById(R.id.get2);
        myListFragment3.priceInput = (EditText) Objects.requireNonNull(myListFragment3.getView()).findViewById(R.id.gigprice);
        // Empty input becomes 0 without parsing, which sends it to the "Enter Order Value
        // First..." toast, while non-numeric text makes parseFloat throw out of this method.
        float originalPrice = myListFragment3.priceInput.length() == 0 ? 0.0F : Float.parseFloat(myListFragment3.priceInput.getText().toString());
        // All five amounts are computed up front, and each branch uses only the ones for its tier.
        float priceWithTwoDollars = originalPrice + 2.0F;
        float priceWithFivePercent = (float) (originalPrice + 0.05D * originalPrice);
        // Lower-tier example: an input of 25 gives a charge of 27.0, a cut of 0.2*25+2 = 7.0 and a
        // net of 20.0, shown as "USD 27.0" and so on.
        float priceWithTwentyPercent = (float) (0.2D * originalPrice + 2.0D);
        float priceWithFivePercent_And_TwentyPercent = (float) (0.05D * originalPrice + 0.2D * originalPrice);
        float priceWithEightyPercent = (float) (originalPrice * 0.8D);
        // 40 belongs to the lower tier, so an input of 40 gives a charge of 42.0. Zero, negative,
        // NaN and empty input fall through to the toast.
        if (originalPrice <= 40.0F && originalPrice > 0.0F) {
            charge2.setText("USD " + priceWithTwoDollars);
            fiverr2.setText("USD " + priceWithTwentyPercent);
            get2.setText("USD " + priceWithEightyPercent);
        } else if (originalPrice > 40.0F) {
            charge2.setText("USD " + priceWithFivePercent);
            fiverr2.setText("USD " + priceWithFivePercent_And_TwentyPercent);
            get2.setText("USD " + priceWithEightyPercent);
        } else {
            // Non-empty input that is not positive, such as "0" or "-5", gets the generic message
            // instead of the empty-input prompt.
            Toast.makeText(myListFragment3.getContext(), myListFragment3.priceInput.length() == 0 ? "Enter Order Value First..." : "Unknown Error Occured...", Toast.LENGTH_SHORT).show();
        }

        // These lines are shown even after the toast branch, and they then keep
        // whatever text they held before.
        summary.setVisibility(View.VISIBLE);
        charge1.setVisibility(View.VISIBLE);
        charge2.setVisibility(View.VISIBLE);
        fiverr1.setVisibility(View.VISIBLE);
        fiverr2.setVisibility(View.VISIBLE);
        get1.setVisibility(View.VISIBLE);
        get2.setVisibility(View.VISIBLE);
        myListFragment3.priceInput.setVisibility(View.VISIBLE);
    }
}
