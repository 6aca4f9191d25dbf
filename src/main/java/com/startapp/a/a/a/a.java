/*
 * Computes bloom-filter-style index sets for lists of feature strings, plus a few standalone
 * helpers. a(List) hashes each string's bytes twice with murmurHash and derives hashCount indexes
 * by double hashing, one in each equal slice. Each slice is as wide as bloomFilter.a() divided by
 * hashCount, and every index is passed to the new b, which is sized hashCount * bucketsPerHash.
 * The static helpers are independent: decoding bytes with c.a, a Pair factory, the last term of a
 * stepped progression, reading a Reader to its end and mapping a primitive class to its wrapper.
 */
package com.startapp.a.a.a;

import com.startapp.a.a.c.c;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public class a {

  /**
   * The number of indexes per feature, which is also the divisor that splits the range into
   * slices.
   */
  private final int hashCount;
  private final int bucketsPerHash;

  public a(int hashCount, int bucketsPerHash) {
    this.hashCount = hashCount;
    this.bucketsPerHash = bucketsPerHash;
  }

  /**
   * For each feature, sets hashCount positions in a new b sized hashCount * bucketsPerHash, with
   * the size computed in int.
   */
  public final b a(List<String> features) {
    // Each call builds a fresh b, so separate calls share no state.
    b bloomFilter =
        new b(bucketsPerHash * hashCount);

    for (String element : features) {
      long[] indexes = new long[hashCount];

      // getBytes uses the platform default charset, so the same string can hash differently where
      // defaults differ.
      ByteBuffer buffer = ByteBuffer.wrap(element.getBytes());
      long seed = bloomFilter.a();
      // eachPart is zero when bloomFilter.a() is below hashCount, and the modulo below then throws
      // ArithmeticException.
      long eachPart = seed / hashCount;

      // Both hashes cover the whole string. The wrapped buffer starts at position 0 with the byte
      // length remaining, and murmurHash reads by absolute index without moving the position.
      long hash1 = murmurHash(buffer, buffer.position(), buffer.remaining(), 0);
      // The second hash is seeded with the first, so position i uses hash1 + i * hash2.
      long hash2 = murmurHash(buffer, buffer.position(), buffer.remaining(), hash1);

      for (int i = 0; i < hashCount; i++) {
        // Math.abs keeps the remainder in 0..eachPart-1, so hash i stays in its own slice. With
        // eachPart 100, i = 2 lands in 200..299.
        indexes[i] = Math.abs((i * hash2 + hash1) % eachPart) + (i * eachPart);
      }
      for (long index : indexes) {
        bloomFilter.a(index);
      }
    }
    return bloomFilter;
  }

  // 64-bit MurmurHash variant; tail bytes are taken as signed values
  private static long murmurHash(ByteBuffer buffer, int offset, int length, long seed) {
    long m = 0xc6a4a7935bd1e995L;
    int r = 47;

    // Only the low 32 bits of the seed are used.
    long h = (seed & 0xffffffffL) ^ (length * m);

    // The number of whole 8-byte blocks: a 13-byte input gives 1 block and, below, a remainder of
    // 5.
    int lengthDiv8 = length >> 3;

    for (int i = 0; i < lengthDiv8; i++) {
      // Absolute index of block i, since i << 3 is i * 8.
      int position = offset + (i << 3);

      // little-endian 64-bit word
      long k = (buffer.get(position) & 0xffL)
          + ((buffer.get(position + 1) & 0xffL) << 8)
          + ((buffer.get(position + 2) & 0xffL) << 16)
          + ((buffer.get(position + 3) & 0xffL) << 24)
          + ((buffer.get(position + 4) & 0xffL) << 32)
          + ((buffer.get(position + 5) & 0xffL) << 40)
          + ((buffer.get(position + 6) & 0xffL) << 48)
          + ((buffer.get(position + 7) & 0xffL) << 56);

      // Block mixing: multiply, xor-shift by r, multiply again, then fold into h.
      k *= m;
      k ^= k >>> r;
      k *= m;

      h ^= k;
      h *= m;
    }

    int remainder = length & 0x7;
    // Start of the leftover bytes. For 13 bytes at offset 0 that is 8, so case 5 reads indexes 8
    // through 12.
    int tail = offset + length - remainder;
    // The cases fall through on purpose so every leftover byte is mixed in. Adding a break would
    // change the hash.
    switch (remainder) {
      case 7:
        h ^= (long) buffer.get(tail + 6) << 48;
      case 6:
        h ^= (long) buffer.get(tail + 5) << 40;
      case 5:
        h ^= (long) buffer.get(tail + 4) << 32;
      case 4:
        h ^= (long) buffer.get(tail + 3) << 24;
      case 3:
        h ^= (long) buffer.get(tail + 2) << 16;
      case 2:
        h ^= (long) buffer.get(tail + 1) << 8;
      case 1:
        h ^= buffer.get(tail);
        h *= m;
    }

    // A last xor-shift, multiply and xor-shift that folds the high bits back into the low ones.
    h ^= h >>> r;
    h *= m;
    h ^= h >>> r;

    return h;
  }

  public static String a(byte[] value) {
    // Null gives null, and any other array is decoded with c.a.
    return (value == null) ? null : new String(value, c.a);
  }

  public static <A, B> Pair<A, B> a(A a, B b) {
    return new Pair<A, B>(a, b);
  }

  private static int differenceModulo(int a, int b, int size) {
    // Both operands are reduced to 0..size-1 first, so their difference stays within
    // -(size-1)..size-1 and the outer mod brings it back into range.
    return mod(mod(a, size) - mod(b, size), size);
  }

  /**
   * Gives a remainder that is never negative: mod(-7, 3) is 2, not -1.
   */
  private static int mod(int a, int b) {
    int res = a % b;
    return res < 0 ? res + b : res;
  }

  /**
   * Returns the last value reached from first toward last by step. For example, 1, 10, 4 gives 9
   * (1, 5, 9), and 10, 1, -4 gives 2.
   */
  public static int a(int first, int last, int step) {
    if (step > 0) {
      // If first is already at or past last the result is last itself: 10, 1, 4 gives 1.
      return first >= last ? last : last - differenceModulo(last, first, step);
    } else if (step < 0) {
      return first <= last ? last : last + differenceModulo(first, last, -step);
    } else {
      // Zero gets its own message here; otherwise differenceModulo would divide by zero.
      throw new IllegalArgumentException("Step is zero.");
    }
  }

  public static String a(Reader reader) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "$this$readText");
    StringWriter buffer = new StringWriter();
    // Copies in 8192-char chunks into an in-memory writer, so the whole text is held in memory at
    // once.
    copyTo(reader, buffer, 8192);
    String text = buffer.toString();
    Intrinsics.checkExpressionValueIsNotNull(text, "buffer.toString()");
    return text;
  }

  /**
   * Reads until read returns -1 and returns the number of chars copied. Neither stream is closed.
   */
  private static long copyTo(Reader reader, Writer out, int bufferSize) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "$this$copyTo");
    Intrinsics.checkParameterIsNotNull(out, "out");
    long charsCopied = 0;
    char[] buffer = new char[bufferSize];
    int chars = reader.read(buffer);
    // read returns -1 only at the end, and a return of 0 just loops again.
    while (chars >= 0) {
      out.write(buffer, 0, chars);
      charsCopied += chars;
      chars = reader.read(buffer);
    }
    return charsCopied;
  }

  /**
   * Maps a primitive class to its wrapper, for example int to Integer. Other classes are returned
   * unchanged.
   */
  public static <T> Class<T> a(KClass<T> kClass) {
    Intrinsics.checkParameterIsNotNull(kClass, "$this$javaObjectType");
    // The cast only accepts a KClass that is a ClassBasedDeclarationContainer; any other throws
    // ClassCastException.
    Class type = ((ClassBasedDeclarationContainer) kClass).getJClass();
    if (!type.isPrimitive()) {
      return (Class<T>) type;
    }
    // Primitive class names are the keyword names, so this string switch covers all nine, void
    // included.
    switch (type.getName()) {
      case "boolean":
        type = Boolean.class;
        break;
      case "char":
        type = Character.class;
        break;
      case "byte":
        type = Byte.class;
        break;
      case "short":
        type = Short.class;
        break;
      case "int":
        type = Integer.class;
        break;
      case "float":
        type = Float.class;
        break;
      case "long":
        type = Long.class;
        break;
      case "double":
        type = Double.class;
        break;
      case "void":
        type = Void.class;
        break;
    }
    return (Class<T>) type;
  }

}
