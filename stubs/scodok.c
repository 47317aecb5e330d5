/* Stand-in for the native scodok library: the calls of the Kotlin bindings, each ready once its request is made */
#define _GNU_SOURCE
#include <arpa/inet.h>
#include <curl/curl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef struct { char *url, *id; } Session;
typedef void (*Callback)(uint64_t data, int8_t pollResult);
typedef struct {
  Session *session; char *url, *arg, *body, *location, *sessid; size_t size; long code;
  RustCallStatus status; RustBuffer buf; Session *result;
} Future;

static RustBuffer bytes(const void *p, size_t n) {
  RustBuffer b = {n, n, malloc(n + 1)};
  memcpy(b.data, p, n);
  return b;
}

/* A big-endian i32, then the bytes */
static RustBuffer i32(uint32_t n, const void *p, size_t len) {
  RustBuffer b = {len + 4, len + 4, malloc(len + 4)};
  n = htonl(n);
  memcpy(b.data, &n, 4);
  memcpy(b.data + 4, p, len);
  return b;
}

static char *str(RustBuffer b) {
  char *s = strndup((char *)b.data, b.len);
  free(b.data);
  return s;
}

static Session *session(char *url, char *id) {
  Session *s = malloc(sizeof *s);
  *s = (Session){url, id};
  return s;
}

RustBuffer ffi_scodok_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
  RustBuffer b = {size, 0, malloc(size + 1)};
  return b;
}
void ffi_scodok_rustbuffer_free(RustBuffer b, RustCallStatus *status) { free(b.data); }
uint32_t ffi_scodok_uniffi_contract_version(void) { return 29; }
#define CHECKSUM(name, value) uint16_t uniffi_scodok_checksum_##name(void) { return value; }
CHECKSUM(func_get_cas_url, 11093)
CHECKSUM(func_get_profile_picture_bytes, 20617)
CHECKSUM(func_get_session_from_cas_ticket, 2841)
CHECKSUM(func_get_session_from_token, 29204)
CHECKSUM(func_get_user_status, 31766)
CHECKSUM(constructor_session_new, 17352)

Session *uniffi_scodok_fn_constructor_session_new(RustBuffer url, RustBuffer id, RustCallStatus *s) { return session(str(url), str(id)); }
Session *uniffi_scodok_fn_clone_session(Session *s, RustCallStatus *status) { return session(strdup(s->url), strdup(s->id)); }
void uniffi_scodok_fn_free_session(Session *s, RustCallStatus *status) {
  free(s->url);
  free(s->id);
  free(s);
}

/* GETs the path on the instance with the session's cookie or the token; non-zero when it failed */
static int get(Future *f, const char *path, const char *token, const char **params) {
  CURL *h = curl_easy_init();
  CURLU *u = curl_url();
  FILE *body = open_memstream(&f->body, &f->size);
  char *text, *cookie = NULL;
  struct curl_slist *cookies = NULL, *c;
  curl_url_set(u, CURLUPART_URL, f->url, 0);
  curl_url_set(u, CURLUPART_PATH, path, 0);
  for (; *params; params += 2) {
    asprintf(&text, "%s=%s", params[0], params[1]);
    curl_url_set(u, CURLUPART_QUERY, text, CURLU_APPENDQUERY | CURLU_URLENCODE);
    free(text);
  }
  if (f->session) asprintf(&cookie, "PHPSESSID=%s", f->session->id);
  curl_easy_setopt(h, CURLOPT_CURLU, u);
  curl_easy_setopt(h, CURLOPT_COOKIEFILE, "");
  curl_easy_setopt(h, CURLOPT_COOKIE, cookie);
  curl_easy_setopt(h, CURLOPT_WRITEDATA, body);
  curl_easy_setopt(h, CURLOPT_HTTPAUTH, CURLAUTH_BEARER);
  curl_easy_setopt(h, CURLOPT_XOAUTH2_BEARER, token);
  CURLcode r = curl_easy_perform(h);
  fclose(body);
  if (r) f->status = (RustCallStatus){2, bytes(curl_easy_strerror(r), strlen(curl_easy_strerror(r)))};
  curl_easy_getinfo(h, CURLINFO_RESPONSE_CODE, &f->code);
  curl_easy_getinfo(h, CURLINFO_REDIRECT_URL, &text);
  if (text) f->location = strdup(text);
  curl_easy_getinfo(h, CURLINFO_COOKIELIST, &cookies);
  for (c = cookies; c; c = c->next)
    if ((text = strstr(c->data, "\tPHPSESSID\t"))) f->sessid = strdup(text + 11);
  curl_slist_free_all(cookies);
  curl_easy_cleanup(h);
  curl_url_cleanup(u);
  free(cookie);
  return r;
}

static void login(Future *f, long code, int refusal) {
  if (f->code == code && f->sessid) f->result = session(strdup(f->url), strdup(f->sessid));
  else f->status = (RustCallStatus){1, i32(refusal, "", 0)};
}
static Future *start(Session *s, char *url, char *arg) {
  Future *f = malloc(sizeof *f);
  *f = (Future){s, s ? s->url : url, arg};
  return f;
}

/* Frees what the call took and made, but its result */
static Future *ready(Future *f) {
  if (f->session) uniffi_scodok_fn_free_session(f->session, NULL);
  else free(f->url);
  free(f->arg);
  free(f->body);
  free(f->location);
  free(f->sessid);
  return f;
}

Future *uniffi_scodok_fn_func_get_cas_url(RustBuffer url) {
  Future *f = start(NULL, str(url), NULL);
  if (get(f, "/services/doAuth.php", NULL, (const char *[]){NULL})) return ready(f);
  if (f->location) f->buf = bytes(f->location, strlen(f->location));
  else f->status = (RustCallStatus){1, i32(1, "", 0)}; /* the library's error, by its case from 1 */
  return ready(f);
}
Future *uniffi_scodok_fn_func_get_session_from_cas_ticket(RustBuffer url, RustBuffer ticket) {
  Future *f = start(NULL, str(url), str(ticket));
  if (!get(f, "/services/doAuth.php", NULL, (const char *[]){"href", f->url, "ticket", f->arg, NULL})) login(f, 302, 2);
  return ready(f);
}
Future *uniffi_scodok_fn_func_get_session_from_token(RustBuffer url, RustBuffer token) {
  Future *f = start(NULL, str(url), str(token));
  if (!get(f, "/services/data.php", f->arg, (const char *[]){"q", "donnéesAuthentification", NULL})) login(f, 200, 3);
  return ready(f);
}
Future *uniffi_scodok_fn_func_get_user_status(Session *s, RustBuffer email) {
  Future *f = start(s, NULL, str(email));
  if (get(f, "/services/data.php", NULL, (const char *[]){"q", "getStatut", "user", f->arg, NULL})) return ready(f);
  char *statut = strstr(f->body, "\"statut\"");
  if (statut && (statut = strchr(statut, ':'))) f->buf = i32(atoi(statut + 1) / 10 + 1, "", 0);
  else f->status = (RustCallStatus){2, bytes(f->body, f->size)};
  return ready(f);
}
/* nip is a String?: a tag byte, then when 1 an i32 length and the bytes */
Future *uniffi_scodok_fn_func_get_profile_picture_bytes(Session *s, RustBuffer nip) {
  Future *f = start(s, NULL, nip.data[0] ? strndup((char *)nip.data + 5, nip.len - 5) : strdup(""));
  free(nip.data);
  if (!get(f, "/services/data.php", NULL, (const char *[]){"q", "getStudentPic", "nip", f->arg, NULL}))
    f->buf = i32(f->size, f->body, f->size);
  return ready(f);
}

void ffi_scodok_rust_future_poll_rust_buffer(Future *f, Callback callback, uint64_t data) { callback(data, 0); }
void ffi_scodok_rust_future_poll_pointer(Future *f, Callback callback, uint64_t data) { callback(data, 0); }
RustBuffer ffi_scodok_rust_future_complete_rust_buffer(Future *f, RustCallStatus *status) {
  *status = f->status;
  return f->buf;
}
Session *ffi_scodok_rust_future_complete_pointer(Future *f, RustCallStatus *status) {
  *status = f->status;
  return f->result;
}
void ffi_scodok_rust_future_free_rust_buffer(Future *f) { free(f); }
void ffi_scodok_rust_future_free_pointer(Future *f) { free(f); }
