// Stand-in for the Firebase realtime database server of the app's messaging (the hosted service
// can't be had): the npm package firebase-server speaks the protocol of the app's client
// com.firebase:firebase-client-android:2.5.2, and worker.js does the server's part beside it.
//
//   node server.js [data.json|-]   serves the "firebase" section of the data file (a run's data,
//                                  as named by fuze.data) on localhost at the port of the app's setting
//
// The port is the one of R.string.firebase_url (src/main/res/values/strings.xml). The REST API
// is on: a test loads its own data with PUT http://localhost:<port>/.json.
const fs = require('fs');
const path = require('path');

const strings = fs.readFileSync(path.join(__dirname, '../../src/main/res/values/strings.xml'), 'utf8');
const port = Number(/name="firebase_url"[^>]*>[^<]*:(\d+)\/?</.exec(strings)[1]);
const file = process.argv[2];
const data = file && file !== '-' ? JSON.parse(fs.readFileSync(file, 'utf8')).firebase || null : null;
const FirebaseServer = require('firebase-server');
// The name is the host the client dials again after the handshake (it must carry the port).
const server = new FirebaseServer({port: port, address: '127.0.0.1', rest: true}, 'localhost:' + port, data);
require('./worker')(server.baseRef);
server.wss.on('listening', () => console.log('Firebase stand-in listening on localhost:' + port));
server.wss.on('error', (e) => {
    console.error('Firebase stand-in: ' + e.message);
    process.exit(1);
});
process.on('SIGINT', () => process.exit(0));
process.on('SIGTERM', () => process.exit(0));
