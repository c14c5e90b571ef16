/*
 * Declares access to recent and watched videos. The count and delete methods take an id and return
 * an int, and the observe methods return LiveData lists for one id or for all rows. The fetch
 * methods and the recent-video insert take a Continuation and return Object, in the shape of
 * Kotlin suspend functions.
 */
package app.data.db;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.RecentVideos;
import com.tordevik.child.models.pojo.WatchedVideos;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface VideoDao {
  int countRecentVideos(String id);
  
  int countWatchedVideos(String id);
  
  int deleteRecentVideo(String id);
  
  int deleteWatchedVideo(String id);
  
  Object fetchRecentVideo(String id, Continuation<? super RecentVideos> continuation);
  
  Object fetchWatchedVideo(String id, Continuation<? super WatchedVideos> continuation);
  
  Object insertRecentVideo(RecentVideos recentVideos, Continuation<? super Unit> continuation);
  
  void insertWatchedVideo(WatchedVideos watchedVideos);
  
  LiveData<List<RecentVideos>> observeRecentVideo(String id);
  
  LiveData<List<RecentVideos>> observeRecentVideos();
  
  LiveData<List<WatchedVideos>> observeWatchedVideo(String id);
  
  LiveData<List<WatchedVideos>> observeWatchedVideos();
}
