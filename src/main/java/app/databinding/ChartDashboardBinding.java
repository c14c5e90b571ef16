/*
 * Holds typed references to the views of one inflated layout rooted in a RelativeLayout: two bar
 * charts, a pie chart, twelve bar value labels, four images, a progress bar, a button, a frame, a
 * linear layout and one more label. inflate turns a layout resource into a view tree and can
 * attach it to a parent, then passes the tree to bind. bind looks up twenty-four children one by
 * one and builds the binding only when all of them are present, so every public field is non-null
 * once a binding exists. The first absent view stops the walk and is reported by resource name in
 * a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBindings;

public final class ChartDashboardBinding {
    /**
     * Root of the inflated tree, set once and returned by getRoot; it is the view bind searched
     * and is not among the twenty-four children.
     */
    private final RelativeLayout rootView;

    /**
     * One of two BarChart fields; this one and chart are found under different ids and are
     * distinct views.
     */
    public final BarChart barChart;

    public final TextView barValue1;

    public final TextView barValue2;

    public final TextView barValue3;

    public final TextView barValue4;

    public final TextView barValue5;

    public final TextView barValue6;

    public final TextView barValue7;

    public final TextView barValue8;

    public final TextView barValue9;

    public final TextView barValue10;

    public final TextView barValue11;

    public final TextView barValue12;

    /**
     * Second BarChart, distinct from barChart; code using the two must not mix them up, since both
     * have the same type.
     */
    public final BarChart chart;

    public final Button chartButton;

    public final FrameLayout chartFrame;

    public final ImageView imageView;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final LinearLayout linearLayout;

    public final PieChart pieChart;

    public final ProgressBar progressBar;

    public final TextView textView;

    /**
     * Parameters run in a different order from the field declarations, and bind must pass its
     * locals in exactly this order. Most are TextView or ImageView, so a swapped pair would still
     * compile but wire the wrong views.
     */
    private ChartDashboardBinding(RelativeLayout rootView, TextView barValue1,
            ProgressBar progressBar, PieChart pieChart, Button chartButton, FrameLayout chartFrame,
            BarChart barChart, ImageView imageView, LinearLayout linearLayout, TextView barValue2,
            TextView barValue3, TextView barValue4, TextView barValue5, TextView barValue6,
            ImageView imageView1, ImageView imageView2, BarChart chart, ImageView imageView3,
            TextView barValue7, TextView barValue8, TextView barValue9, TextView barValue10,
            TextView barValue11, TextView barValue12, TextView textView) {
        this.rootView = rootView;
        this.barValue1 = barValue1;
        this.progressBar = progressBar;
        this.pieChart = pieChart;
        this.chartButton = chartButton;
        this.chartFrame = chartFrame;
        this.barChart = barChart;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.barValue2 = barValue2;
        this.barValue3 = barValue3;
        this.barValue4 = barValue4;
        this.barValue5 = barValue5;
        this.barValue6 = barValue6;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.chart = chart;
        this.imageView3 = imageView3;
        this.barValue7 = barValue7;
        this.barValue8 = barValue8;
        this.barValue9 = barValue9;
        this.barValue10 = barValue10;
        this.barValue11 = barValue11;
        this.barValue12 = barValue12;
        this.textView = textView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent from which to build the root's layout params, and
     * the tree is left unattached.
     */
    public static ChartDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChartDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching is left to the
        // next step, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131558504, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChartDashboardBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Each failed check breaks to the code after this block, where id still holds the id that
        // was not found and is turned into a resource name for the message.
        missingId: {
            // Lookups run in the fixed order written here, and the walk ends at the first absent
            // view, so when several are missing only the earliest one in this sequence is
            // reported.
            id = 2131361855;
            TextView barValue1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue1 == null) {
                break missingId;
            }

            // Each result is cast to the expected widget type. A view present under this id but of
            // another type throws ClassCastException instead of the missing-view error.
            id = 2131362013;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362014;
            PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = 2131362087;
            Button chartButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (chartButton == null) {
                break missingId;
            }

            id = 2131362088;
            FrameLayout chartFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartFrame == null) {
                break missingId;
            }

            id = 2131362783;
            BarChart barChart = (BarChart) ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = 2131363270;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363405;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // barValue2 to barValue5 use consecutive ids 2131363580 to 2131363583. Each is checked
            // on its own, so losing any one of them ends the walk at that id.
            id = 2131363580;
            TextView barValue2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue2 == null) {
                break missingId;
            }

            id = 2131363581;
            TextView barValue3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue3 == null) {
                break missingId;
            }

            id = 2131363582;
            TextView barValue4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue4 == null) {
                break missingId;
            }

            id = 2131363583;
            TextView barValue5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue5 == null) {
                break missingId;
            }

            id = 2131363685;
            TextView barValue6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue6 == null) {
                break missingId;
            }

            id = 2131363770;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131363771;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // This id is smaller than the two checked just before it, so the walk is not in
            // ascending id order. The written order, not the numeric one, decides which id is
            // reported when more than one is missing.
            id = 2131363765;
            BarChart chart = (BarChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = 2131363800;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            // barValue7 to barValue12 and then textView use consecutive ids 2131363832 to
            // 2131363838, checked in rising order.
            id = 2131363832;
            TextView barValue7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue7 == null) {
                break missingId;
            }

            id = 2131363833;
            TextView barValue8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue8 == null) {
                break missingId;
            }

            id = 2131363834;
            TextView barValue9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue9 == null) {
                break missingId;
            }

            id = 2131363835;
            TextView barValue10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue10 == null) {
                break missingId;
            }

            id = 2131363836;
            TextView barValue11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue11 == null) {
                break missingId;
            }

            id = 2131363837;
            TextView barValue12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barValue12 == null) {
                break missingId;
            }

            id = 2131363838;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found. A missing child is
            // therefore reported before a root of the wrong type would raise ClassCastException.
            return new ChartDashboardBinding((RelativeLayout) rootView, barValue1, progressBar,
                    pieChart, chartButton, chartFrame, barChart, imageView, linearLayout, barValue2,
                    barValue3, barValue4, barValue5, barValue6, imageView1, imageView2, chart,
                    imageView3, barValue7, barValue8, barValue9, barValue10, barValue11, barValue12,
                    textView);
        }
        // getResourceName maps the stored id to its resource name, so the message names the view
        // rather than showing the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
