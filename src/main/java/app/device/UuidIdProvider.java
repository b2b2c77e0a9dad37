/*
 * Device ID stored under "unique-uuid" and made of random UUIDs. Every ID is accepted, so a new
 * one is always persisted.
 */
package app.device;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class UuidIdProvider extends DeviceIdProvider {
  public UuidIdProvider() {
    super("unique-uuid");
  }

  @Override
  public String generateId() {
    String s = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(s, "UUID.randomUUID().toString()");
    return s;
  }

  @Override
  public boolean isValid(String id) {
    return true;
  }
}
