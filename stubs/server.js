// Stand-in for the app's servers (not to be had): one Node.js process on socket.io 4, on this machine,
// serving chat (8081), history (8082) and the payout catalogue (GET /payouts on 8080).
// hosts points backend.example and payout-server.example at it.
const fs = require('fs');
const http = require('http');
const path = require('path');
const { Server } = require('socket.io');

const data = name => JSON.parse(fs.readFileSync(path.join(__dirname, 'data', name), 'utf8'));

function listen(port, handler) {
    const server = http.createServer(handler);
    server.listen(port, '127.0.0.1');
    return server;
}

// chat: each message sent goes to every connected app, under the sender's id
const chat = new Server(listen(8081));
chat.on('connection', socket => {
    socket.on('registerDevice', device => { socket.data.device = device; });
    socket.on('sendMessage', ({ owner, message }) => chat.emit('newMessage', { username: owner, message }));
});

// history: a uid's transactions from data/history.json
const history = new Server(listen(8082));
history.on('connection', socket => {
    const update = uid => socket.emit('UpdateData', { tx: data('history.json')[uid] || {} });
    socket.on('authenticate', update);
    socket.on('getData', update);
});

// payouts: the catalogue from data/payouts.json
listen(8080, (req, res) => {
    if (req.method !== 'GET' || req.url !== '/payouts') {
        res.writeHead(404).end();
        return;
    }
    res.writeHead(200, { 'Content-Type': 'application/json' }).end(JSON.stringify(data('payouts.json')));
});
