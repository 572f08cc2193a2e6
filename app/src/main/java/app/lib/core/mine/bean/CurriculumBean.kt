package app.lib.core.mine.bean

import java.io.Serializable

/**
 * A purchase record: the course bought and its order.
 */
data class CurriculumBean(@JvmField var course: Course?, @JvmField var order: OrderBean?) : Serializable {
    class Course(
        @JvmField var title: String?,
        @JvmField var subtitle: String?,
        @JvmField var cover: String?,
        @JvmField var pan: Pan?
    ) : Serializable

    /** payTime is in seconds. */
    class OrderBean(@JvmField var payTime: Long?) : Serializable

    /** The cloud-disk share of a bought course: extraction code and account name. */
    class Pan(@JvmField var code: String?, @JvmField var nickname: String?) : Serializable {
        override fun toString(): String {
            return "Pan(code=$code, nickname=$nickname)"
        }
    }
}
