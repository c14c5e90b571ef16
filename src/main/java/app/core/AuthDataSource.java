package app.core;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import java.io.IOException;
import java.util.HashMap;

/**
 * Wraps one upstream source; opening may rewrite the request, while reading, closing and the URI
 * all come from the wrapped source.
 */
public final class AuthDataSource
  implements com.google.android.exoplayer2.upstream.a_2
{
  private final Context context;
  private final com.google.android.exoplayer2.upstream.a_2 dataSource;

  public AuthDataSource(Context ctx)
  {
    this.context = ctx;
    dataSource = new com.google.android.exoplayer2.upstream.b_2(context, com.google.android.exoplayer2.util.Util.getUserAgent(context, "2131951668"), 8000, 8000, true);
  }

  @Override
  public long a(H5.h_2 dataSpec) throws IOException {
    String str = dataSpec.a.toString();
    // Matching requests are sent to the production host and API v3 with the auth header.
    if (kotlin.text.StringsKt.contains(str, "in", false)) {
      Uri authUri = Uri.parse(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(str, "https://media.example", "https://prod.media.example", false), "v1", "v3", false));
      // The Authorization header is attached only when the rewritten URI is https on
      // prod.media.example; otherwise the request falls through unchanged.
      if ("https".equalsIgnoreCase(authUri.getScheme()) && "prod.media.example".equalsIgnoreCase(authUri.getHost())) {
        HashMap<String, String> headers = new HashMap<>();
        // The token is read again from the context on every open.
        headers.put("Authorization", AppUtils.getAuthToken(context));
        // Only the rewritten URI, fields e and g and the headers are carried into the new spec.
        H5.h_2 authDataSpec = new H5.h_2(authUri, dataSpec.e, dataSpec.g, null, 2, headers);
        return dataSource.a(authDataSpec);
      }
    }
    return dataSource.a(dataSpec);
  }

  @Override
  public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, CacheDataSink.CacheDataSinkException {
    dataSource.close();
  }

  @Override
  public Uri e() {
    return dataSource.e();
  }

  /**
   * The body is empty, so listeners passed here never reach the wrapped source.
   */
  @Override
  public void d(H5.s_2 listener)
  {
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    return dataSource.read(buffer,offset, length);
  }
}
