/*
 * Holds one read-only Source and passes 0 to HolderBase2's constructor.
 */
package app.holder

class SourceHolder(val source: Source) : HolderBase2(0)
