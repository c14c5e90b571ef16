/*
 * Value holding one chapter entry: its position, subject id, name, an optional PDF string and the
 * Chapter model. The class has no setters. Equality and hashing cover all five fields, so the same
 * chapter at two positions gives two unequal entries.
 */
package app.ui.fragments;



import com.tordevik.child.models.pojo.coredata.Chapter;

public final class ChapterData {
    private int position;
    private int subjectId;
    private String chapterName;
    private String pdf;
    private Chapter chapter;

    /**
     * chapterName and chapter must be non-null, while pdf may be null.
     */
    public ChapterData(int position, int subjectId, String chapterName, String pdf, Chapter chapter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chapter, "chapter");
        this.position = position;
        this.subjectId = subjectId;
        this.chapterName = chapterName;
        this.pdf = pdf;
        this.chapter = chapter;
    }

    public final Chapter getChapter() {
        return this.chapter;
    }

    public final String getChapterName() {
        return this.chapterName;
    }

    public final int getSubjectId() {
        return this.subjectId;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChapterData)) {
            return false;
        }
        // The cheap int comparisons run before the string and model comparisons.
        if(this.position != ((ChapterData)other).position) {
            return false;
        }
        if(this.subjectId != ((ChapterData)other).subjectId) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.chapterName, ((ChapterData)other).chapterName)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.pdf, ((ChapterData)other).pdf)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.chapter, ((ChapterData)other).chapter);
    }

    @Override
    public int hashCode() {
        int positionHash = Integer.hashCode(this.position);
        int subjectIdHash = Integer.hashCode(this.subjectId);
        int chapterNameHash = this.chapterName.hashCode();
        String pdf = this.pdf;
        // Folds the fields in order with multiplier 31, and a null pdf counts as 0. For example,
        // hashes 1, 2, 3, null and 5 give 33, then 1026, then 31806, then 985991. Larger values
        // wrap silently in int arithmetic.
        return (((positionHash * 0x1F + subjectIdHash) * 0x1F + chapterNameHash) * 0x1F + (pdf == null ? 0 : pdf.hashCode())) * 0x1F + this.chapter.hashCode();
    }

    @Override
    public String toString() {
        return "ChapterData(position=" + this.position + ", subjectId=" + this.subjectId + ", chapterName=" + this.chapterName + ", pdf=" + this.pdf + ", chapter=" + this.chapter + ")";
    }
}
