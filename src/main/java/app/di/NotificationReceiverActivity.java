/*
 * Activity that, while resumed, listens for three broadcast actions and answers each with a
 * dialog: a friend challenge, a friend request, or a test request from a parent. The receiver is
 * registered in onResume and unregistered in onPause, so broadcasts sent while the activity is
 * paused do not reach it. Challenge and test dialogs start LeaderBoardActivity or
 * TakeATestHomeActivity with an accept extra of yes or no, while friend-request dialogs post the
 * answer to the server through sendFriendRequestResponse, whose subscriptions live in a
 * CompositeDisposable disposed in onDestroy. A launchState counter set in onCreate and advanced in
 * onStart picks the slide transition.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import kotlin.TuplesKt;
import kotlin.Unit;

import app.base.BaseActivity;
import app.core.AppUtils;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import api.ApiClient;
import api.ApiService;

import com.tordevik.child.models.pojo.base.BasePojo;
import com.tordevik.child.models.pojo.base.Response;
import com.tordevik.child.views.activities.LeaderBoardActivity;
import com.tordevik.child.views.activities.TakeATestHomeActivity;

import kotlin.text.StringsKt;

import org.jetbrains.anko.AnkoLogger;

public class NotificationReceiverActivity extends BaseActivity implements org.jetbrains.anko.AnkoLogger {
   /**
    * Collects the request subscriptions started by sendFriendRequestResponse; disposing it in
    * onDestroy stops late results from showing toasts for an activity that is gone.
    */
   private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
   /**
    * Lazy holder built with LazyThreadSafetyMode.NONE, so it does no locking and must be read from
    * one thread; its initializer resolves a PendingDownloadsViewModel through Koin with this
    * activity as owner.
    */
   private final kotlin.Lazy viewModel$delegate;
   /**
    * Launch phase: 1 right after a fresh onCreate, 2 after the first onStart or when recreated
    * from saved state; any value above 1 makes onStart play the backward slide.
    */
   private int launchState;
   /**
    * One receiver object registered three times, once per action filter; onReceive branches on the
    * action string.
    */
   private BroadcastReceiver receiver;

   /**
    * Only builds the lazy view model holder and the receiver; nothing is registered until
    * onResume.
    */
   public NotificationReceiverActivity() {
      this.viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, null, null));
      this.receiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            // Stays null when the intent or its extras are missing; for a challenge,
            // showChallengeDialog then falls back to its default text.
            String data = null;
            String action;
            if (intent != null) {
               action = intent.getAction();
            } else {
               action = null;
            }

            // Actions are compared case-sensitively, and a null action matches none of the three
            // branches, so such a broadcast is ignored.
            if (StringsKt.equals(action, "my.action.challenge", false)) {
               if (intent != null) {
                  Bundle extras = intent.getExtras();
                  if (extras != null) {
                     // The challenge text travels in the challenge extra, while friend requests
                     // carry their payload in the data extra.
                     data = extras.getString("challenge");
                  }
               }

               NotificationReceiverActivity.this.showChallengeDialog(data);
            } else if (StringsKt.equals(action, "my.action.friend_request", false)) {
               if (intent != null) {
                  Bundle extras = intent.getExtras();
                  if (extras != null) {
                     data = extras.getString("data");
                  }
               }

               org.json.JSONObject jsonObject;
               try {
                  // Expected payload is a JSON object with string fields friend_request_id and
                  // message, e.g. {"friend_request_id":"42","message":"Hi"} leads to
                  // showFriendRequestDialog("Hi", "42").
                  jsonObject = new org.json.JSONObject(data);
               } catch (org.json.JSONException e) {
                  // a payload that is not JSON is not handled here
                  throw new RuntimeException(e);
               }

               try {
                  String requestId = jsonObject.getString("friend_request_id");
                  String message = jsonObject.getString("message");
                  // getString throws for a missing key, so without both a request id and a message
                  // no dialog is shown.
                  if (requestId != null) {
                     NotificationReceiverActivity.this.showFriendRequestDialog(message, requestId);
                  }
               } catch (RuntimeException e) {
                  // Rethrown so that only checked exceptions reach the printStackTrace branch
                  // below.
                  throw e;
               } catch (Exception e) {
                  // the JSONException of a missing key
                  e.printStackTrace();
               }
            } else if (StringsKt.equals(action, "my.action.test_by_parent", false)) {
               // A test request carries no payload; the dialog text is fixed here.
               NotificationReceiverActivity.this.showTestRequestDialog("Live Test Request!");
            }

         }
      };
   }

   @Override
   public String getLoggerTag() {
      // Delegates to Anko's default tag computation for this logger.
      return AnkoLogger.DefaultImpls.getLoggerTag(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // FLAG_SECURE: block screenshots and screen recording
      this.getWindow().setFlags(8192, 8192);
      // Mark a fresh launch; the first onStart advances it to 2 so that later starts, such as
      // coming back from another screen, play the reverse slide.
      this.launchState = 1;
      if (savedInstanceState == null) {
         // Forward slide only on a fresh launch; a recreated activity skips it and is marked 2 at
         // once.
         this.overridePendingTransition(com.tordevik.child.R.anim.slide_in_right, com.tordevik.child.R.anim.slide_out_left);
      } else {
         this.launchState = 2;
      }

   }

   @Override
   protected void onPause() {
      super.onPause();
      // Pairs with the registration in onResume; unregistering a receiver that is not registered
      // throws IllegalArgumentException, so the two must stay in step.
      this.unregisterReceiver(this.receiver);
   }

   @Override
   protected void onDestroy() {
      // Dispose before super so pending friend-request calls no longer deliver results to this
      // activity.
      this.disposables.dispose();
      super.onDestroy();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Each action gets its own filter but the same receiver; the last argument is passed through
      // as the registration flags.
      this.registerReceiver(this.receiver, new IntentFilter("my.action.challenge"), 4);
      this.registerReceiver(this.receiver, new IntentFilter("my.action.friend_request"), 4);
      this.registerReceiver(this.receiver, new IntentFilter("my.action.test_by_parent"), 4);
   }

   @Override
   protected void onStart() {
      super.onStart();
      int state = this.launchState;
      // the first start after onCreate keeps the enter animation set there
      if (state > 1) {
         // Backward slide on every start after the first, whether after returning from a started
         // screen or after recreation.
         this.overridePendingTransition(com.tordevik.child.R.anim.slide_in_left, com.tordevik.child.R.anim.slide_out_right);
      } else if (state == 1) {
         this.launchState = state + 1;
      }

   }

   /**
    * Sends the yes or no answer for a friend request id together with the stored auth token; the
    * call runs on the io scheduler and the result is handled on the main thread, where toasts can
    * be shown, and singleOrError turns an empty or multi-item stream into an error.
    */
   private final void sendFriendRequestResponse(String requestId, String response) {
      ApiService api = ApiClient.Companion.getInstance(this);
      String token = AppUtils.getAuthToken(this);
      this.disposables.add((io.reactivex.disposables.Disposable) api.confirmFriendRequest(token, response, requestId).singleOrError().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver() {
         public void handleResponse(BasePojo t) {
            // Only a status of exactly success gives the success toast with that status text; any
            // other status shows the server's status description, or response error when the
            // response body or its description is absent.
            if ("success".equals(t.getStatus())) {
               String status = t.getStatus();
               AppUtils.showSuccessToast(NotificationReceiverActivity.this, status == null ? "Success" : status);
            } else {
               Response responseBody = t.getResponse();
               String statusDescription;
               if (responseBody == null || (statusDescription = responseBody.getStatusDescription()) == null) {
                  statusDescription = "response error";
               }

               AppUtils.showInfoToast(NotificationReceiverActivity.this, statusDescription);
            }

         }

         @Override
         public void onError(Throwable e) {
            // Network failures and singleOrError failures all end here with one generic message.
            AppUtils.showErrorToast(NotificationReceiverActivity.this, "Error please try again!");
         }

         @Override
         public void onSuccess(Object result) {
            handleResponse((BasePojo) result);
         }
      }));
   }

   private final void showChallengeDialog(String challenge) {
      // The challenge text becomes the dialog body, with a default when null; both buttons open
      // the leaderboard, differing only in the accept extra, and each then closes the dialog.
      final Dialog dialog = AppUtils.showMessageDialog(this, 2131231313, challenge == null ? "Challenge from friend" : challenge);
      final class PlayNowDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {
         PlayNowDialogAction() {
            super(1);
         }

         public final void onPlayNowClick(Dialog it) {
            // The accept extra carries the answer to the started screen as the string yes or no.
            kotlin.Pair[] extras = {TuplesKt.to("accept", "yes")};
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(NotificationReceiverActivity.this, LeaderBoardActivity.class, extras);
            dialog.dismiss();
         }

         @Override
         public Object invoke(Object it) {
            onPlayNowClick((Dialog) it);
            return Unit.INSTANCE;
         }
      }

      AppUtils.setPositiveButton(dialog, "Play Now", new PlayNowDialogAction());
      final class CancelDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {
         CancelDialogAction() {
            super(1);
         }

         public final void onCancelClick(Dialog it) {
            kotlin.Pair[] extras = {TuplesKt.to("accept", "no")};
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(NotificationReceiverActivity.this, LeaderBoardActivity.class, extras);
            dialog.dismiss();
         }

         @Override
         public Object invoke(Object it) {
            onCancelClick((Dialog) it);
            return Unit.INSTANCE;
         }
      }

      AppUtils.setNegativeButton(dialog, "Cancel", new CancelDialogAction());
   }

   private final void showFriendRequestDialog(String message, final String requestId) {
      // The payload message is the body; both buttons send the answer to the server instead of
      // opening a screen, and the captured requestId identifies which request is answered.
      final Dialog dialog = AppUtils.showMessageDialog(this, 2131231365, message == null ? "New Friend Request" : message);
      final class AcceptFriendRequestDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {
         AcceptFriendRequestDialogAction() {
            super(1);
         }

         public final void onAcceptRequestClick(Dialog it) {
            // The dialog closes right after the request starts; the result toast arrives later
            // from the subscription.
            NotificationReceiverActivity.this.sendFriendRequestResponse(requestId, "yes");
            dialog.dismiss();
         }

         @Override
         public Object invoke(Object it) {
            onAcceptRequestClick((Dialog) it);
            return Unit.INSTANCE;
         }
      }

      AppUtils.setPositiveButton(dialog, "Accept", new AcceptFriendRequestDialogAction());
      final class RejectFriendRequestDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {
         RejectFriendRequestDialogAction() {
            super(1);
         }

         public final void onRejectRequestClick(Dialog it) {
            NotificationReceiverActivity.this.sendFriendRequestResponse(requestId, "no");
            dialog.dismiss();
         }

         @Override
         public Object invoke(Object it) {
            onRejectRequestClick((Dialog) it);
            return Unit.INSTANCE;
         }
      }

      AppUtils.setNegativeButton(dialog, "Reject", new RejectFriendRequestDialogAction());
   }

   private final void showTestRequestDialog(String message) {
      // Shows the fixed title passed by the receiver; both buttons open TakeATestHomeActivity with
      // accept set to yes or no, then close the dialog.
      final Dialog dialog = AppUtils.showMessageDialog(this, 2131231581, message);
      final class AcceptTestDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {
         AcceptTestDialogAction() {
            super(1);
         }

         public final void onAcceptTestClick(Dialog it) {
            kotlin.Pair[] extras = {TuplesKt.to("accept", "yes")};
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(NotificationReceiverActivity.this, TakeATestHomeActivity.class, extras);
            dialog.dismiss();
         }

         @Override
         public Object invoke(Object it) {
            onAcceptTestClick((Dialog) it);
            return Unit.INSTANCE;
         }
      }

      AppUtils.setPositiveButton(dialog, "ACCEPT", new AcceptTestDialogAction());
      final class RejectTestDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {
         RejectTestDialogAction() {
            super(1);
         }

         public final void onRejectTestClick(Dialog it) {
            kotlin.Pair[] extras = {TuplesKt.to("accept", "no")};
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(NotificationReceiverActivity.this, TakeATestHomeActivity.class, extras);
            dialog.dismiss();
         }

         @Override
         public Object invoke(Object it) {
            onRejectTestClick((Dialog) it);
            return Unit.INSTANCE;
         }
      }

      AppUtils.setNegativeButton(dialog, "REJECT", new RejectTestDialogAction());
   }
}
