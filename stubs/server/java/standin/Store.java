/*
 * Stand-in for the app's backend: the in-memory store that the GraphQL and REST handlers
 * of StandInServer read and change. It is seeded from stubs/server/data/seed.json, a JSON object
 * whose keys are GraphQL type names and whose values are lists of entities shaped like those
 * types. A string value where the schema expects an object is the id of another entity.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class Store {
  static final Gson GSON =
      new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
  private static final SecureRandom RANDOM = new SecureRandom();

  /** Top-level entities by GraphQL type name, in seed order (newest last). */
  private final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();
  /** Every map of the store that has an id, top-level or nested. */
  private final Map<String, Map<String, Object>> byId = new HashMap<>();
  private final Map<String, String> tokens = new HashMap<>();
  private final Map<String, String> smsCodes = new HashMap<>();
  /** Wrong SMS codes (5) after which a phone's codes are refused, the callers answering 42014, until a new one is sent. */
  static final int SMS_TRIES = 5;
  private final Map<String, Integer> smsMisses = new HashMap<>();
  private final Map<String, byte[]> objects = new HashMap<>();
  private long nextId = 100000;

  /** Loads the seed file, where "{base}" stands for the server's base URL. */
  Store(Path seed, String base) throws IOException {
    String text = Files.readString(seed, StandardCharsets.UTF_8).replace("{base}", base);
    Map<String, List<Map<String, Object>>> data =
        GSON.fromJson(text, new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {}.getType());
    data.forEach((type, list) -> list.forEach(e -> add(type, e)));
  }

  /** The entity (top-level or nested) with this id, or null. */
  public synchronized Map<String, Object> entity(String id) {
    return id == null ? null : byId.get(id);
  }

  /** The last SMS code the server sent to this phone, or null. */
  public synchronized String lastSmsCode(String phone) {
    return smsCodes.get(phone);
  }

  /** The bytes stored under an object key (an upload), or null. */
  public synchronized byte[] object(String key) {
    return objects.get(trimKey(key));
  }

  synchronized List<Map<String, Object>> all(String type) {
    return new ArrayList<>(collections.getOrDefault(type, List.of()));
  }

  synchronized boolean hasType(String type) {
    return collections.containsKey(type);
  }

  synchronized String newId() {
    return String.valueOf(++nextId);
  }

  /** Adds a top-level entity of this type, giving it an id and __typename, and indexes it. */
  public synchronized Map<String, Object> add(String type, Map<String, Object> entity) {
    entity.putIfAbsent("__typename", type);
    entity.putIfAbsent("id", newId());
    collections.computeIfAbsent(type, t -> new ArrayList<>()).add(entity);
    index(entity);
    return entity;
  }

  /** Indexes a map and every map nested in it that has an id. */
  synchronized void index(Object value) {
    if (value instanceof Map<?, ?> map) {
      Object id = map.get("id");
      if (id instanceof String s) {
        @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) map;
        byId.put(s, m);
        try { nextId = Math.max(nextId, Long.parseLong(s)); } catch (NumberFormatException ignored) { }
      }
      map.values().forEach(this::index);
    } else if (value instanceof List<?> list) {
      list.forEach(this::index);
    }
  }

  synchronized Map<String, Object> remove(String id) {
    Map<String, Object> entity = byId.remove(id);
    if (entity != null) collections.values().forEach(list -> list.remove(entity));
    return entity;
  }

  /** The name (or title) of the first top-level entity with a field that holds this address, or null. */
  synchronized String nameLinkingTo(String url) {
    for (List<Map<String, Object>> list : collections.values()) {
      for (Map<String, Object> e : list) {
        Object name = e.get("name") != null ? e.get("name") : e.get("title");
        if (name != null && e.containsValue(url)) return name.toString();
      }
    }
    return null;
  }

  /** Top-level entities of a type whose field equals value (an id reference or a scalar). */
  synchronized List<Map<String, Object>> where(String type, String field, Object value) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> e : collections.getOrDefault(type, List.of())) {
      if (matches(e.get(field), value)) out.add(e);
    }
    return out;
  }

  /** The first top-level entity of a type whose field equals value, for tests' look-ups too (a student's VIP). */
  public synchronized Map<String, Object> first(String type, String field, Object value) {
    List<Map<String, Object>> found = where(type, field, value);
    return found.isEmpty() ? null : found.get(0);
  }

  /** True when a stored value (id, scalar, nested map with an id, or a list of those) holds value. */
  static boolean matches(Object stored, Object value) {
    if (stored instanceof List<?> list) return list.stream().anyMatch(v -> matches(v, value));
    if (value instanceof List<?> list) return list.stream().anyMatch(v -> matches(stored, v));
    Object id = stored instanceof Map<?, ?> map ? map.get("id") : stored;
    return id != null && value != null && Objects.equals(String.valueOf(id), String.valueOf(value));
  }

  /** Signs a guardian in as the login endpoints do, and returns the token. */
  public synchronized String issueToken(String guardianId) {
    String token = UUID.randomUUID().toString();
    tokens.put(token, guardianId);
    return token;
  }

  synchronized String guardianOfToken(String token) {
    return token == null ? null : tokens.get(token);
  }

  /** The tokens a guardian is signed in with. */
  synchronized List<String> tokensOf(String guardianId) {
    return tokens.entrySet().stream().filter(e -> e.getValue().equals(guardianId)).map(Map.Entry::getKey).toList();
  }

  synchronized void revokeToken(String token) {
    tokens.remove(token);
  }

  synchronized String sendSmsCode(String phone) {
    String code = String.format("%04d", RANDOM.nextInt(10_000));
    smsCodes.put(phone, code);
    smsMisses.remove(phone);
    return code;
  }

  /** True when code is the last one sent to phone and it is not locked; consume also forgets it. */
  synchronized boolean checkSmsCode(String phone, String code, boolean consume) {
    boolean ok = !smsLocked(phone) && code != null && code.equals(smsCodes.get(phone));
    if (!ok) smsMisses.merge(phone, 1, Integer::sum);
    if (ok && consume) smsCodes.remove(phone);
    return ok;
  }

  /** True once SMS_TRIES wrong codes came for phone since its last code was sent. */
  synchronized boolean smsLocked(String phone) {
    return smsMisses.getOrDefault(phone, 0) >= SMS_TRIES;
  }

  synchronized void putObject(String key, byte[] bytes) {
    objects.put(trimKey(key), bytes);
  }

  private static String trimKey(String key) {
    return key.replaceAll("^/+", "").replaceAll("/{2,}", "/");
  }
}
