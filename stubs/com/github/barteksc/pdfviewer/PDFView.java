/*
 * Imitates the viewer as a plain View: unlike the library, which decodes on a background task and
 * reports failures to an error callback, load() here reads synchronously and throws.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF viewer library's PDFView, which no registry here serves and which is a
 * renderer: a plain View that a layout can hold. load() opens and reads the named file from the
 * app's assets, so a missing file fails there, and draws nothing.
 */
public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public void load() {
            try (InputStream document = getContext().getAssets().open(assetName)) {
                while (document.read() != -1) {
                    // Read to the end, as a renderer would.
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot load " + assetName, e);
            }
        }
    }
}
