/*
 * Shows one chapter's modules as icon-and-name tiles in a RecyclerView and decides what a tap on a
 * module does. bindModule finds each row's views by id, sets the module's icon resource and name,
 * and wraps the tile in a press animation that carries the click listener. The click logic uses
 * the chapter, onlyEBook flag and FragmentManager given to the constructor. A PDF module depends
 * on the chapter's e-book purchase and otherwise opens a bottom sheet, while any other module
 * launches its intent only when the device has a network connection.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.ui.fragments.NoPlanBottomSheet;

import com.tordevik.child.models.pojo.chapter_modules.ChapterModules;
import com.tordevik.child.models.pojo.coredata.Chapter;

import java.util.List;

public final class ModuleAdapter extends RecyclerView.Adapter {
   private final List modules;
   private final Context context;
   private final boolean onlyEBook;
   /**
    * Read on every PDF tap, so it must be set whenever a PDF module can appear.
    */
   private final Chapter chapter;
   private final FragmentManager fragmentManager;

   public ModuleAdapter(List<ChapterModules> listOfBadges, Context mContext, boolean onlyEBook, Chapter chapterData, FragmentManager fragmentManager) {
      super();
      this.modules = listOfBadges;
      this.context = mContext;
      this.onlyEBook = onlyEBook;
      this.chapter = chapterData;
      this.fragmentManager = fragmentManager;
   }

   @Override
   public ModuleAdapter.ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Default-argument call: mask 2 leaves the attach flag at its default.
      View itemView = AppUtils.inflateView(parent, 2131558682, false);
      return new ModuleAdapter.ModuleViewHolder(itemView);
   }

   // Click on a module: PDF needs a purchased e-book, every other module needs a network connection.
   private static final void onBindViewHolder$lambda$3$lambda$2(ChapterModules $module, ModuleAdapter this$0, View it) {
      if (Intrinsics.areEqual($module.getModuleName(), "PDF")) {
         // Comparing with Boolean.TRUE makes a null purchase flag count as not purchased.
         if (Intrinsics.areEqual(this$0.chapter.isEBookPurchased(), Boolean.TRUE)) {
            // Even with the e-book bought, e-book-only mode shows an error toast instead of
            // opening the PDF module.
            if (this$0.onlyEBook) {
               AppUtils.showErrorToast(this$0.context, "No pdf found");
            } else {
               this$0.context.startActivity($module.getModuleIntent());
            }
         } else {
            FragmentManager fragmentManager = this$0.fragmentManager;
            NoPlanBottomSheet.Companion.show(fragmentManager, "Please purchase ebook");
         }
      } else if (AppUtils.isNetworkConnected(this$0.context)) {
         this$0.context.startActivity($module.getModuleIntent());
      } else {
         // With no network connection, a string resource is shown as a toast and nothing is
         // started.
         Context context = this$0.context;
         String message = context.getString(2131952083);
         Toast toast = Toast.makeText(context, (CharSequence)message, 0);
         toast.show();
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      this.bindModule((ModuleAdapter.ModuleViewHolder)holder, i);
   }

   public void bindModule(ModuleAdapter.ModuleViewHolder holder, int i) {
      ChapterModules module = (ChapterModules)this.modules.get(i);
      View itemView = holder.itemView;
      // The listener sits on the inner LinearLayout wrapped by PushDownAnim, not on the whole item
      // view.
      PushDownAnim.setPushDownAnimTo((LinearLayout)itemView.findViewById(2131362198)).setOnClickListener(view -> onBindViewHolder$lambda$3$lambda$2(module, this, view));
      ((ImageView)itemView.findViewById(2131362931)).setImageResource(module.getModuleLottieURL());
      ((TextView)itemView.findViewById(2131362933)).setText((CharSequence)module.getModuleName());
   }

   @Override
   public int getItemCount() {
      return this.modules.size();
   }

   public final class ModuleViewHolder extends RecyclerView.ViewHolder {
      public ModuleViewHolder(View itemView) {
         super(itemView);
      }
   }
}
