package entity

import androidx.room.ColumnInfo
import java.util.Date

/** What every row of the weather database keeps: when it was created and last updated. */
abstract class BaseEntity {
    @ColumnInfo(name = "created_at")
    var createdAt: Date = Date()

    @ColumnInfo(name = "updated_at")
    var updatedAt: Date = Date()
}
