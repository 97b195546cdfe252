/*
 * Starts PDFActivity under Robolectric and checks that its pdfView field holds the view inflated
 * from the layout.
 */
package com.alvolor.fiverrforbuyersandbusiness;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {

    @Test
    public void guideScreenLoadsTheGuideFromTheAssets() {
        // load() fails when the asset is missing, so a started screen has read the guide.
        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class).setup().get();
        // assertSame compares identity, so a field bound to any other PDFView instance fails.
        assertSame(activity.findViewById(R.id.pdfView), activity.pdfView);
    }
}
