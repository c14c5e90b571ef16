/*
 * Wraps a default data source and, when a requested URI contains "in", rewrites its host and API
 * path; if the result is an https URI on the production host, it opens that URI with an
 * Authorization header. Any other request is opened unchanged. Reads, close and getUri all go to
 * the one inner source, so open must come first and each open should be paired with close.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import java.io.IOException;
import java.util.HashMap;

public final class AuthDataSource
  implements DataSource
{
  private final Context context;
  private final DataSource dataSource;

  public AuthDataSource(Context ctx)
  {
    this.context = ctx;
    // The user agent is built from the app's visible label; connect and read timeouts are 8000 ms
    // each, and true lets redirects cross between http and https.
    dataSource = new DefaultDataSource(context, com.google.android.exoplayer2.util.Util.getUserAgent(context, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()), 8000, 8000, true);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    String str = dataSpec.uri.toString();
    // Matching requests are sent to the production host and API v3 (the /v1/ path segment
    // becomes /v3/) with the auth header.
    if (kotlin.text.StringsKt.contains(str, "in", false)) {
      Uri authUri = Uri.parse(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(str, "https://media.example", "https://prod.media.example", false), "/v1/", "/v3/", false));
      // Checked after the rewrite, so a matching URI that ends up on another host or scheme falls
      // through to opening the original spec.
      if ("https".equalsIgnoreCase(authUri.getScheme()) && "prod.media.example".equalsIgnoreCase(authUri.getHost())) {
        HashMap<String, String> headers = new HashMap<>();
        // The token is looked up again on every open.
        headers.put("Authorization", AppUtils.getAuthToken(context));
        // Only the rewritten URI, the stream position, the length and the headers are carried
        // into the new spec.
        DataSpec authDataSpec = new DataSpec(authUri, dataSpec.absoluteStreamPosition, dataSpec.length, null, 2, headers);
        return dataSource.open(authDataSpec);
      }
    }
    return dataSource.open(dataSpec);
  }

  @Override
  public void close() throws IOException {
    dataSource.close();
  }

  @Override
  public Uri getUri() {
    // This is the rewritten URI when the auth branch was taken.
    return dataSource.getUri();
  }

  @Override
  public void addTransferListener(TransferListener listener)
  {
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // Valid only between a successful open and close.
    return dataSource.read(buffer,offset, length);
  }
}
