/*
 * Holds one read-only Target, extending HolderBase rather than HolderBase2, with 0.
 */
package app.holder

class TargetHolder(val target: Target) : HolderBase(0)
