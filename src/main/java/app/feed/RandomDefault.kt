/*
 * A serializable Random that sends every call to Random.Default, so all instances share the
 * default generator and hold no state of their own.
 */
package app.feed

import java.io.Serializable
import kotlin.random.Random

class RandomDefault : Random(), Serializable {
    override fun nextBits(bitCount: Int): Int = Random.Default.nextBits(bitCount)

    override fun nextInt(): Int = Random.Default.nextInt()
    override fun nextInt(until: Int): Int = Random.Default.nextInt(until)
    override fun nextInt(from: Int, until: Int): Int = Random.Default.nextInt(from, until)

    override fun nextLong(): Long = Random.Default.nextLong()
    override fun nextLong(until: Long): Long = Random.Default.nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = Random.Default.nextLong(from, until)

    override fun nextDouble(): Double = Random.Default.nextDouble()
    override fun nextDouble(from: Double, until: Double): Double = Random.Default.nextDouble(from, until)
    override fun nextFloat(): Float = Random.Default.nextFloat()

    /**
     * On serialization, the SerializedRandom object is written in place of this instance.
     */
    private fun writeReplace(): Any = SerializedRandom
}
