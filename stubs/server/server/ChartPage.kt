// Part of the backend stand-in (StubServer): the developer chart page (/app/chart) that
// ChartWebViewActivity loads. Its bridge handler functionInJs draws the ChartData it gets as bars
// and answers through the app's WebViewJavascriptBridge.response with how many points it drew.
package server

object ChartPage {
    const val HTML = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>chart</title></head>
<body><h3 id="title">chart</h3><div id="bars"></div>
<script>
var app = window.WebViewJavascriptBridge;
window.WebViewJavascriptBridge = {
  _handleMessageFromNative: function (msg) {
    if (msg.handlerName !== 'functionInJs') return;
    var d = JSON.parse(msg.data || '{}');
    document.getElementById('title').textContent = d.title || '';
    var html = '';
    (d.values || []).forEach(function (v, i) {
      html += '<div>' + ((d.labels || [])[i] || '') + ' <span style="display:inline-block;background:#FF4D88;height:12px;width:' + v + '%"></span> ' + v + '</div>';
    });
    document.getElementById('bars').innerHTML = html;
    if (app) app.response(msg.callbackId, JSON.stringify({drawn: (d.values || []).length}));
  }
};
</script></body></html>"""
}
