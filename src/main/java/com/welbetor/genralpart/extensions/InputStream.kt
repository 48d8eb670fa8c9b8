/*
 * The stream is read in 8 KB chunks: generateSequence keeps calling readChunk until it returns
 * null at the end of the stream. Each chunk goes into the digest, and formatByte turns the result
 * into lowercase hex.
 */
@file:JvmName("InputStreamKt")

package com.welbetor.genralpart.extensions

import java.io.InputStream
import java.security.MessageDigest

/** The hex digest (MD5 by default) of everything the stream holds; the stream is closed. */
fun InputStream.getDigest(algorithm: String = "MD5"): String = use { stream ->
    val digest = MessageDigest.getInstance(algorithm)
    val buffer = ByteArray(8192)
    generateSequence { readChunk(stream, buffer) }.forEach { read -> digest.update(buffer, 0, read) }
    // MD5's 16 bytes become 32 characters, and a negative byte such as -1 comes out as "ff". An
    // unknown algorithm name throws inside use, so the stream is still closed.
    digest.digest().joinToString("") { formatByte(it) }
}

/** One read into buffer: the count read, or null at the end of the stream. */
fun readChunk(stream: InputStream, buffer: ByteArray): Int? = stream.read(buffer).takeIf { it != -1 }

/** A byte as two hex digits. */
fun formatByte(byte: Byte): String = "%02x".format(byte)
