/*
 * Finds the PDF view and the print label in the report layout and stores them in the activity's
 * fields, failing if either id is absent or of another type. unbind() runs the parent's unbind and
 * then nulls both fields.
 */
package com.obtenex.doctor.ui.activity.measure.dawn;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ReportDawnActivity_ViewBinding<T extends ReportDawnActivity> extends SimepleToolbarActivity_ViewBinding<T> {

        @UiThread
        public ReportDawnActivity_ViewBinding(T target, View source) {
                super(target, source);

                target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
                target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
        }

        @Override
        public void unbind() {
                // The target is taken into a local before super.unbind(), so the fields below are
                // cleared through it.
                T target = this.target;

                super.unbind();

                target.pdfView = null;
                target.tvPrint = null;
        }
}
