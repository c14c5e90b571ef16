/*
 * Converts between Date and epoch-millisecond Long timestamps in both directions, mapping null to
 * null either way.
 */
package app.data.db;

import java.util.Date;

public class DateConverters {
  public Date fromTimestamp(Long timestamp) {
    return timestamp == null ? null : new Date(timestamp.longValue());
  }
  
  public Long toTimestamp(Date date) {
    if (date == null) {
      return null;
    } 
    return Long.valueOf(date.getTime());
  }
}
