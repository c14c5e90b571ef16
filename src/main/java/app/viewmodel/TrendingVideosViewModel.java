/*
 * Returns the injected repository's trending videos LiveData; nothing is cached here, so each call
 * to getTrendingVideos goes to the repository again.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.Resource;
import com.tordevik.child.models.pojo.trending_videos.TrendingVideos;

import app.repository.trending.TrendingVideosRepository;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingVideosViewModel extends ViewModel {
   private final TrendingVideosRepository trendingVideosRepo;

   public TrendingVideosViewModel(TrendingVideosRepository trendingVideosRepo) {
      Intrinsics.checkNotNullParameter(trendingVideosRepo, "trendingVideosRepo");
      this.trendingVideosRepo = trendingVideosRepo;
   }

   public final LiveData<Resource<TrendingVideos>> getTrendingVideos() {
      return this.trendingVideosRepo.fetchTrendingVideos();
   }
}
