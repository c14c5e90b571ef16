/*
 * Shows a list of years, one text row per AskedYear, using the yearly_list_item layout inflated
 * through AppUtils.inflateView. The list is held by reference from the constructor, so its size at
 * each getItemCount call sets the row count. bindYear writes the year as text into tv_year.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.previousyearqtn.AskedYear;

import app.core.AppUtils;

import java.util.List;

public final class YearListAdapter extends RecyclerView.Adapter {
    private final List years;

    public YearListAdapter(List<AskedYear> year) {
        super();
        this.years = year;
    }

    public final class YearViewHolder extends RecyclerView.ViewHolder {
        public YearViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void bindYear(YearViewHolder holder, int position) {
        AskedYear year = (AskedYear) this.years.get(position);
        View itemView = holder.itemView;
        TextView yearText = (TextView) itemView.findViewById(R.id.tv_year);
        // String.valueOf turns the year value into the text shown, looking up tv_year by id on
        // each bind.
        yearText.setText(String.valueOf(year.getYear()));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns YearViewHolder.
        bindYear((YearViewHolder) holder, position);
    }


    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new YearListAdapter.YearViewHolder(AppUtils.inflateView(viewGroup, R.layout.yearly_list_item, false));
    }

    @Override
    public int getItemCount() {
        return this.years.size();
    }
}
