/*
 * Shows test answer options as tappable rows, each rendering its option text as centered bold HTML
 * in a MathView. Taps go through PushDownAnim, which adds a press animation to the option
 * container. They are reported to an OnItemViewClickListener with the tapped view, the bound
 * position and the whole row view.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.practise.TestAndPractiseOption;

import io.github.kexanie.library.MathView;
import app.core.AppUtils;

import java.util.List;

public final class TestOptionAdapter extends RecyclerView.Adapter {
   private final Context context;
   private int selectedPosition;
   private final List mOptions;
   private final OnItemViewClickListener itemListener;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindOption((TestOptionAdapter.OptionViewHolder)holder, position);
   }

   @Override
   public int getItemCount() {
      return this.mOptions.size();
   }

   public TestOptionAdapter(List<TestAndPractiseOption> mOptions, Context mContext, OnItemViewClickListener itemListener) {
      super();
      this.mOptions = mOptions;
      this.context = mContext;
      this.itemListener = itemListener;
      this.selectedPosition = -1;
   }

   @Override
   public TestOptionAdapter.OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
      View view = AppUtils.inflateView(viewGroup, 2131558807, false);
      return new TestOptionAdapter.OptionViewHolder(view);
   }

   public void bindOption(final TestOptionAdapter.OptionViewHolder practiseOptionViewHolder, final int position) {
      final TestAndPractiseOption option = (TestAndPractiseOption)this.mOptions.get(position);
      Context context = practiseOptionViewHolder.itemView.getContext();
      boolean isTablet = AppUtils.isTablet(context);
      int fontSize;
      // Tablets get 23px text and other devices 14px.
      if (isTablet) {
         fontSize = 23;
      } else {
         fontSize = 14;
      }

      // Embedded images are forced to full width with automatic height. The option text is
      // inserted unescaped into the div, so its markup renders.
      String textToSet = "<style>img{display: inline;height: auto !important;width: 100% !important;}</style><div style='text-align: center;font-size:" + fontSize + "px;font-weight:bold;'>" + option.getTextOption() + "</div>";
      practiseOptionViewHolder.getOptionView().setText(textToSet);
      ((RelativeLayout)practiseOptionViewHolder.itemView.findViewById(2131363096)).setTag(option);
      // The option is first stored as the container's tag so the listener can read the bound item
      // from the clicked view. The position passed on is the one captured at this bind.
      PushDownAnim.setPushDownAnimTo(practiseOptionViewHolder.itemView.findViewById(2131363096)).setOnClickListener(view ->
            this.itemListener.onItemClick(view, position, practiseOptionViewHolder.itemView));
   }

   public final class OptionViewHolder extends RecyclerView.ViewHolder {
      private final MathView optionView;

      public final MathView getOptionView() {
         return this.optionView;
      }

      public OptionViewHolder(View itemView) {
         super(itemView);
         // The MathView is found once when the holder is built, so each bind reuses it instead of
         // searching the row again.
         View view = itemView.findViewById(2131363099);
         this.optionView = (MathView)view;
      }
   }
}
