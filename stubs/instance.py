# Stand-in for a ScoDoc Notes instance on 127.0.0.1, with a plain CAS: python3 instance.py PORT FOLDER
import csv, os, re, secrets, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, quote, urlsplit

folder = sys.argv[2]
users = {user[0]: user for user in csv.reader(open(folder + "/users.csv"))}
tickets, sessions = {}, {}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body=b"", code=200, **headers):
        self.send_response(code)
        for name, value in headers.items():
            self.send_header(name.replace("_", "-"), value)
        self.end_headers()
        self.wfile.write(body)

    def log_in(self, email, code, **headers):
        sessions[sid := secrets.token_hex(16)] = email
        self.answer(b"{}", code, Set_Cookie="PHPSESSID=" + sid, **headers)

    def do_GET(self):
        path, query = urlsplit(self.path)[2:4]
        q = dict(parse_qsl(query))
        token = self.headers.get("Authorization", "").removeprefix("Bearer ")
        cookie = re.search(r"PHPSESSID=(\w+)", self.headers.get("Cookie", ""))
        me = users.get(sessions.get(cookie and cookie[1]))
        here = "http://" + self.headers["Host"]
        if path == "/cas/login" and q.get("user") in users:  # hands a ticket for the named user
            tickets[ticket := "ST-" + secrets.token_hex(8)] = q["user"]
            self.answer(code=302, Location=q["service"] + ("&" if "?" in q["service"] else "?") + "ticket=" + ticket)
        elif path == "/services/doAuth.php" and "ticket" not in q:
            self.answer(code=302, Location=here + "/cas/login?service=" + quote(here + self.path, safe=""))
        elif path == "/services/doAuth.php" and q["ticket"] in tickets:
            self.log_in(tickets.pop(q["ticket"]), 302, Location=q.get("href", "/"))
        elif q.get("q") == "donnéesAuthentification" and token:
            email = next((user[0] for user in users.values() if user[3] == token), None)
            self.log_in(email, 200) if email else self.answer(code=500)
        elif path != "/services/data.php":
            self.answer(code=403)
        elif not me:
            self.answer(b'{"redirect":"/services/doAuth.php"}')
        elif q.get("q") == "getStatut":
            self.answer(b'{"statut": %d}' % int(users.get(q.get("user"), [0, 0])[1]))
        else:  # getStudentPic: staff get the NIP asked, others their own
            picture = folder + "/" + (q.get("nip") if int(me[1]) > 10 and q.get("nip") else me[2]) + ".jpg"
            self.answer(open(picture, "rb").read() if os.path.exists(picture) else b"<svg xmlns='http://www.w3.org/2000/svg'/>")


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print("listening on", server.server_port, flush=True)
server.serve_forever()
