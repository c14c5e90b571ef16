package book;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.tordevik.child.models.pojo.practiseresponse.newresponse.Detail;
import com.tordevik.child.models.pojo.practiseresponse.newresponse.OverAllProgress;
import com.tordevik.child.models.pojo.practiseresponse.newresponse.Overview;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Type converters for the PractiseStatistics columns that hold objects: each value is stored as
 * its JSON text and parsed back with the same field names. Null maps to null both ways.
 */
public class PractiseStatisticsConverters {
  private static final Type DETAIL_LIST = new TypeToken<List<Detail>>() {}.getType();

  private static final Type OVERALL_LIST = new TypeToken<List<OverAllProgress>>() {}.getType();

  private final Gson gson = new Gson();

  public String fromDetails(List<Detail> details) {
    return details == null ? null : gson.toJson(details, DETAIL_LIST);
  }

  public List<Detail> toDetails(String json) {
    return json == null ? null : gson.<List<Detail>>fromJson(json, DETAIL_LIST);
  }

  public String fromOverview(Overview overview) {
    return overview == null ? null : gson.toJson(overview);
  }

  public Overview toOverview(String json) {
    return json == null ? null : gson.fromJson(json, Overview.class);
  }

  public String fromOverAllProgress(List<OverAllProgress> progress) {
    return progress == null ? null : gson.toJson(progress, OVERALL_LIST);
  }

  public List<OverAllProgress> toOverAllProgress(String json) {
    return json == null ? null : gson.<List<OverAllProgress>>fromJson(json, OVERALL_LIST);
  }
}
