/*
 * Table of named warps with integer x, y, z coordinates and a dimension number.
 */
package com.tormelix.essentials.models

import org.jetbrains.exposed.sql.Table

object WarpTable : Table() {
    val name = text("name")
    val x = integer("x")
    val y = integer("y")
    val z = integer("z")
    val dimension = integer("dimension")
}
