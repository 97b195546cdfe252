/*
 * Shows the PDF stored in the app's assets full-screen in a PDFView.
 */
package com.alvolor.fiverrforbuyersandbusiness;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

public class PDFActivity extends AppCompatActivity {

    public PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        this.pdfView = (PDFView)this.findViewById(R.id.pdfView);
        // The file is read by name from the assets folder, so renaming the asset requires changing
        // this string.
        this.pdfView.fromAsset("fiverr_guide.pdf").load();
    }
}
