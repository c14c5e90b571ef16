/*
 * Fills a navigation drawer list: each row shows an item's image and name, and a tap closes the
 * drawer and then acts on that item. The holder's bind installs a click lambda that calls the
 * static handler with the adapter, so the handler reaches the drawer, the context and the
 * visibility listener through the adapter. Row count and content are read by position from the
 * list given to the constructor, and nothing here changes that list.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.navigation_drawer.NavigationDrawerItems;

import java.util.List;

import app.core.AppUtils;

/**
 * Adapter for drawer menu
 */
public final class DrawerAdapter extends RecyclerView.Adapter {
    private final List navItems;
    private final Context context;
    private final DrawerLayout drawerLayout;
    private final VisibilityListener drawerClickListener;

    public final class DrawerHolder extends RecyclerView.ViewHolder {
        public DrawerHolder(View view) {
            super(view);
        }

        /**
         * Chooses the action by comparing the item's name with two localized strings and then the
         * literal "Store", in that order, so the first match wins. The first string calls onShow,
         * the second calls onHide, and "Store" logs a "user_in_store" event before starting the
         * item's intent. Any other name only starts its intent. The comparison is exact, so a name
         * that differs in case or translation falls through to the last branch.
         */
        private static final void onItemClicked(DrawerAdapter drawerAdapter, NavigationDrawerItems navigationDrawerItems, View view) {
            // 8388611 is Gravity.START
            drawerAdapter.getDrawerLayout().closeDrawer(8388611);
            String name = navigationDrawerItems.getName();
            if (Intrinsics.areEqual(name, drawerAdapter.getContext().getString(2131952047))) {
                drawerAdapter.drawerClickListener.onShow();
            } else if (Intrinsics.areEqual(name, drawerAdapter.getContext().getString(2131952049))) {
                drawerAdapter.drawerClickListener.onHide();
            } else if (Intrinsics.areEqual(name, "Store")) {
                AnalyticsManager.INSTANCE.sendEvent("user_in_store", null);
                drawerAdapter.getContext().startActivity(navigationDrawerItems.getIntent());
            } else {
                drawerAdapter.getContext().startActivity(navigationDrawerItems.getIntent());
            }
        }

        /**
         * Loads the icon through AppUtils with the adapter's context and sets the label. The click
         * listener is replaced on every bind, so a recycled row acts on the item it currently
         * shows.
         */
        public final void bind(NavigationDrawerItems navigationDrawerItems, int i10) {
            View view = this.itemView;
            DrawerAdapter drawerAdapter = DrawerAdapter.this;
            ImageView imageView = (ImageView) view.findViewById(2131362995);
            AppUtils.loadImage(imageView, navigationDrawerItems.getImg(), drawerAdapter.getContext(), null);
            ((TextView) view.findViewById(2131362996)).setText(navigationDrawerItems.getName());
            view.setOnClickListener(view1 -> onItemClicked(drawerAdapter, navigationDrawerItems, view1));
        }
    }

    public DrawerAdapter(List<NavigationDrawerItems> navItem, Context mContext, DrawerLayout drawerLayout, VisibilityListener drawerClickListener) {
        this.navItems = navItem;
        this.context = mContext;
        this.drawerLayout = drawerLayout;
        this.drawerClickListener = drawerClickListener;
    }

    public final DrawerLayout getDrawerLayout() {
        return this.drawerLayout;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public DrawerHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558698, viewGroup, false);
        return new DrawerHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        onBindViewHolder((DrawerHolder) viewHolder, i10);
    }

    public void onBindViewHolder(DrawerHolder drawerHolder, int i10) {
        drawerHolder.bind((NavigationDrawerItems) this.navItems.get(i10), i10);
    }

    @Override
    public int getItemCount() {
        return this.navItems.size();
    }
}
