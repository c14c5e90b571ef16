/*
 * Groups an optional filter, group, sort, range and notes object under a required type string,
 * with only type fixed at construction. The five nullable fields are set and read through plain
 * setters and getters after creation, and none of them takes part in equals, hashCode or toString,
 * which look only at type. Two SearchLists with the same type therefore compare equal even when
 * their other fields differ. The no-argument and mask constructors both fall back to the type
 * "default".
 */
package app.ui.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchList {
    @org.jetbrains.annotations.Nullable()
    private app.bookmark.Bookmark2 filter;
    @org.jetbrains.annotations.Nullable()
    private app.ui.fragments.ChapterData group;
    @org.jetbrains.annotations.Nullable()
    private app.ui.fragments.TopicData sort;
    @org.jetbrains.annotations.Nullable()
    private app.ui.fragments.VideoData range;
    @org.jetbrains.annotations.Nullable()
    private com.tordevik.child.models.pojo.mynotes.Notes notes;
    @org.jetbrains.annotations.NotNull()
    private java.lang.String type;

    public SearchList(@org.jetbrains.annotations.NotNull()
    java.lang.String type) {
        super();
        this.type = type;
    }

    // Bit 0 of the mask selects the default type "default"
    public SearchList(java.lang.String type, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 1 turns any passed type into "default"; mask 0 keeps the passed value
        // unchanged.
        this((defaultsMask & 1) != 0 ? "default" : type);
    }

    @org.jetbrains.annotations.Nullable()
    public final app.bookmark.Bookmark2 getFilter() {
        return filter;
    }

    public final void setFilter(@org.jetbrains.annotations.Nullable()
    app.bookmark.Bookmark2 filter) {
        this.filter = filter;
    }

    @org.jetbrains.annotations.Nullable()
    public final app.ui.fragments.ChapterData getGroup() {
        return group;
    }

    public final void setGroup(@org.jetbrains.annotations.Nullable()
    app.ui.fragments.ChapterData group) {
        this.group = group;
    }

    @org.jetbrains.annotations.Nullable()
    public final app.ui.fragments.TopicData getSort() {
        return sort;
    }

    public final void setSort(@org.jetbrains.annotations.Nullable()
    app.ui.fragments.TopicData sort) {
        this.sort = sort;
    }

    @org.jetbrains.annotations.Nullable()
    public final app.ui.fragments.VideoData getRange() {
        return range;
    }

    public final void setRange(@org.jetbrains.annotations.Nullable()
    app.ui.fragments.VideoData range) {
        this.range = range;
    }

    @org.jetbrains.annotations.Nullable()
    public final com.tordevik.child.models.pojo.mynotes.Notes getNotes() {
        return notes;
    }

    public final void setNotes(@org.jetbrains.annotations.Nullable()
    com.tordevik.child.models.pojo.mynotes.Notes notes) {
        this.notes = notes;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getType() {
        return type;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchList)) {
            return false;
        }
        SearchList list = (SearchList) other;
        if (!Intrinsics.areEqual(type, list.type)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Only type feeds the hash, matching equals, so changing the nullable fields never moves
        // an instance within a hash-based collection.
        return type.hashCode();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "SearchList(type=" + type + ")";
    }

    public SearchList() {
        // Bit 0 is set, so the null type is replaced by "default" before the primary constructor
        // runs.
        this(null, 1, null);
    }
}
