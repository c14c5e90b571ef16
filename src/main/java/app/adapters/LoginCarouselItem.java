/*
 * An immutable value made of a title, a subtitle and a drawable resource id, with value-based
 * equality. Its companion builds the fixed list of five entries, in the List form that
 * CarouselAdapter takes.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LoginCarouselItem {
    public static final Companion Companion = new Companion();
    private final int imageRes;
    private final String subTitle;
    private final String title;

    public static final class Companion {
        private Companion() {
        }

        public final List<LoginCarouselItem> getItems() {
            // Each call builds new objects. The list comes from listOf and is not meant to be
            // changed.
            return CollectionsKt.listOf(new LoginCarouselItem("Virtual Teaching Real Learning", "Toughest Concepts made simpler with realistic visuals and explanations.", 2131231661), new LoginCarouselItem("Anytime Anywhere", "Personalised learning at your finger tips", 2131231663), new LoginCarouselItem("Learn together", "Play live quiz share progress reports and many more with your friends", 2131231662), new LoginCarouselItem("Progress analysis", "Get detailed analysis of your study. Share success stories with others", 2131231660), new LoginCarouselItem("Learnova Mentors", "Learn the best, from the best educators to achieve the best results", 2131231659));
        }
    }

    /**
     * Arguments are title, then subtitle, then the image resource.
     */
    public LoginCarouselItem(String str, String str2, int imageRes) {
        this.title = str;
        this.subTitle = str2;
        this.imageRes = imageRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginCarouselItem)) {
            return false;
        }
        LoginCarouselItem loginCarouselItem = (LoginCarouselItem) obj;
        // areEqual handles nulls, so equals works with a null title or subtitle, but hashCode
        // below does not.
        return Intrinsics.areEqual(this.title, loginCarouselItem.title) && Intrinsics.areEqual(this.subTitle, loginCarouselItem.subTitle) && this.imageRes == loginCarouselItem.imageRes;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-based combination, and Integer.hashCode returns imageRes unchanged.
        // Equal items give equal hashes. A null title or subtitle throws NullPointerException
        // here.
        return (((this.title.hashCode() * 31) + this.subTitle.hashCode()) * 31) + Integer.hashCode(this.imageRes);
    }

    @Override
    public String toString() {
        // The label printed is "LoginCorousel" and the image field is printed as "img", so the
        // output does not mirror the field names.
        return "LoginCorousel(title=" + this.title + ", subTitle=" + this.subTitle + ", img=" + this.imageRes + ")";
    }
}
