/*
 * Holds a fixed list of three School entries, all with code gps and ids 1 to 3.
 */
package com.tordevik.child.models.pojo.registration

object DummySchools {
    val schools: List<School> = listOf(
        School("gps","1","dummy-gps"),
        School("gps","2","dummy-dps"),
        School("gps","3","dummy-kps"),
    )

}
