// Stand-in for the messaging backend's workers beside the Firebase server: what the app writes and
// expects another party to process.
// - notification/queue/{id} (a space post or reply) -> a message in spaces/{chid}/thread; the
//   space's members get its time (tt) and, but for the sender, one more unread (unr).
// - conversations/{cid} (its members u and messages m) -> every member's entry
//   users/{uid}/conversations/{cid} {u, p, s, t} from the last message, and for two members the
//   1:1 link users/{a}/contacts/{b}/mu of a listed contact.
module.exports = function (root) {
    root.child('notification/queue').on('child_added', (snap) => {
        const n = snap.val();
        snap.ref.remove();
        if (!n || !n.chid || !n.param) {
            return;
        }
        const now = Date.now();
        const threads = root.child('spaces/' + n.chid + '/thread');
        const key = threads.push().key;
        const message = {et: n.type || 'chat-msg', text: n.param.text || '', uid: n.uid, ts: now};
        if (n.ref) {
            threads.child(n.ref + '/c/' + key).set(message);
        } else {
            // A thread's first message has the thread's key.
            threads.child(key).set({c: {[key]: message}});
        }
        root.child('users').once('value', (users) => {
            users.forEach((user) => {
                const space = user.child('spaces/' + n.chid);
                if (space.exists()) {
                    const unread = (space.child('unr').val() || 0) + (user.key === String(n.uid) ? 0 : 1);
                    space.ref.update({tt: now, unr: unread});
                }
            });
        });
    });

    function fanOut(snap) {
        const conversation = snap.val() || {};
        const members = Object.keys(conversation.u || {});
        const keys = Object.keys(conversation.m || {}).sort();
        if (keys.length > 0) {
            const last = conversation.m[keys[keys.length - 1]];
            const entry = {u: conversation.u, p: last.m, s: last.i, t: last.t};
            // Setting what is already there changes nothing, so a member's entry moves only on news.
            members.forEach((uid) => root.child('users/' + uid + '/conversations/' + snap.key).update(entry));
        }
        if (members.length === 2) {
            members.forEach((uid, index) => {
                const contact = root.child('users/' + uid + '/contacts/' + members[1 - index]);
                contact.once('value', (current) => {
                    if (current.exists() && !current.child('mu').exists()) {
                        contact.child('mu').set(snap.key);
                    }
                });
            });
        }
    }

    root.child('conversations').on('child_added', fanOut);
    root.child('conversations').on('child_changed', fanOut);
};
