package app.bookmark;

import com.tordevik.child.models.pojo.coredata.Chapter;
import com.tordevik.child.models.pojo.coredata.Subject;
import com.tordevik.child.models.pojo.coredata.Video;

/**
 * A bookmark row of the Bookmark table: a playback position in a video with a title, plus the
 * video, subject and chapter it belongs to, each stored inline under the column prefixes video_,
 * subject_ and chapter_. id is the local row id (0 until inserted); serverId is the id the server
 * gave the bookmark, and sent tells whether the server already has it.
 */
public class Bookmark2 {
  private Video video;

  /**
   * Playback position in milliseconds, stored in the bookmarkPosition column.
   */
  private long position;

  private String title;

  private int id;

  private boolean sent;

  private String serverId;

  private Subject subject;

  private Chapter chapter;

  public Bookmark2(Video video, long position, String title) {
    this.video = video;
    this.position = position;
    this.title = title;
  }

  public Video getVideo() {
    return video;
  }

  public void setVideo(Video video) {
    this.video = video;
  }

  public long getPosition() {
    return position;
  }

  public void setPosition(long position) {
    this.position = position;
  }

  /**
   * The same value as getPosition(): the bookmarked time in milliseconds.
   */
  public long getTime() {
    return position;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public boolean isSent() {
    return sent;
  }

  public void setSent(boolean sent) {
    this.sent = sent;
  }

  public String getServerId() {
    return serverId;
  }

  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  public Subject getSubject() {
    return subject;
  }

  public void setSubject(Subject subject) {
    this.subject = subject;
  }

  public Chapter getChapter() {
    return chapter;
  }

  public void setChapter(Chapter chapter) {
    this.chapter = chapter;
  }
}
