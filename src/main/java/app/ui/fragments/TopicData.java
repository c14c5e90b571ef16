/*
 * Value for one topic: subject, chapter and topic ids plus a non-null name, with getters only for
 * the topic id and name. Equality and hashing use all four fields, so the same topic id under two
 * chapters gives two unequal values.
 */
package app.ui.fragments;



public final class TopicData {
    private int subjectId;
    private int chapterId;
    private int topicId;
    private String topicName;

    public TopicData(int subjectId, int chapterId, int topicId, String topicName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topicName, "topicName");
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.topicId = topicId;
        this.topicName = topicName;
    }

    public final int getTopicId() {
        return this.topicId;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TopicData)) {
            return false;
        }
        if(this.subjectId != ((TopicData)other).subjectId) {
            return false;
        }
        if(this.chapterId != ((TopicData)other).chapterId) {
            return false;
        }
        if(this.topicId != ((TopicData)other).topicId) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.topicName, ((TopicData)other).topicName);
    }

    @Override
    public int hashCode() {
        // Folds the three ids in declaration order with multiplier 31, then the name. For example,
        // ids 1, 2, 3 and name hash 0 give ((1*31+2)*31+3)*31 = 31806.
        return ((Integer.hashCode(this.subjectId) * 0x1F + Integer.hashCode(this.chapterId)) * 0x1F + Integer.hashCode(this.topicId)) * 0x1F + this.topicName.hashCode();
    }

    @Override
    public String toString() {
        return "TopicData(subjectId=" + this.subjectId + ", chapterId=" + this.chapterId + ", topicId=" + this.topicId + ", topicName=" + this.topicName + ")";
    }
}
