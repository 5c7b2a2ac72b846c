package com.sybase.JGraph;

/**
 * A side of a node's rectangle.
 */
enum Side {
    NORTH, SOUTH, WEST, EAST
}
