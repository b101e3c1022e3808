#!/usr/bin/env python3
"""Stand-in for the app's own server, which can't be had: python3 stubs/server.py PORT.

Serves the calls that the app makes (base + path + ".json?" + params) on 127.0.0.1 from an
in-memory state seeded from stubs/data.json. Every answer is JSON with its status under
"StatusInfo"; answers are computed from the state and the request, and calls that change
something change the state. "{base}" in seed strings becomes this server's address, and
"/img/..." addresses become placeholder pictures. POST /_test/set merges a JSON body into the
state, so that a test can put the server into the state that it needs; GET /_test/get?key= shows
a part of it (such as the code sent to a phone), and POST /_test/reset starts it again from the seed.
"""
import copy, json, math, os, sys, threading, zlib, struct
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
STATE = json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8'))
LOCK = threading.Lock()
ROUTES = {}


def route(path):
    def add(fn):
        ROUTES[path.lower()] = fn
        return fn
    return add


def ok(message='', actions=None, **fields):
    fields['StatusInfo'] = {'Success': True, 'Message': message, 'Actions': actions or []}
    return fields


def fail(message, actions=None, no_retry=False):
    return {'StatusInfo': {'Success': False, 'Message': message, 'Actions': actions or [], 'NoRetry': no_retry}}


def merge(into, new):
    for key, value in new.items():
        if isinstance(value, dict) and isinstance(into.get(key), dict):
            merge(into[key], value)
        else:
            into[key] = value


def png(seed):
    """A small solid picture whose colour follows its name."""
    c = zlib.crc32(seed.encode())
    rgb = bytes([64 + (c & 127), 64 + (c >> 8 & 127), 64 + (c >> 16 & 127), 255])
    rows = b''.join(b'\0' + rgb * 16 for _ in range(16))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 16, 16, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


def wav(seconds=2, rate=8000):
    """A quiet tone of 8-bit mono sound, to play."""
    data = bytes(128 + (8 if i // 10 % 2 else -8) for i in range(seconds * rate))
    return (b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8)
            + b'data' + struct.pack('<I', len(data)) + data)


def absolute(value, base):
    if isinstance(value, dict):
        return {k: absolute(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [absolute(v, base) for v in value]
    if isinstance(value, str):
        value = value.replace('{base}', base)
        return base + value if value.startswith('/img/') else value
    return value


@route('/action/Home')
def home(q):
    return ok(**STATE['home'])


@route('/action/ModulePage')
def module_page(q):
    page = STATE['modules'].get(q.get('PageID', ''))
    if page is None:
        return fail('No such page')
    if page.get('Fail'):
        return fail(page['Fail'], page.get('FailActions'))
    if page.get('SubmitsOrder'):
        page = submit_order(q)
    html = page.get('Html', '')
    if html and 'Enabled' in q:
        html = html.replace('</body>', '<p>Enabled: %s</p></body>' % q['Enabled'])
    return ok(actions=page.get('MenuActions'), Title=page.get('Title', ''), Html=html, BackgroundColor=page.get('BackgroundColor', ''),
              BackgroundUrl=page.get('BackgroundUrl', ''), Actions=page.get('Actions', []))


@route('/action/Content')
def content(q):
    """An article (its page Url, counted from 1), a post (by ID) or a person (by Source)."""
    kind = {'11': 'commodities', '13': 'posts', '14': 'persons'}.get(q.get('Type'), 'articles')
    item = STATE[kind].get(q.get('Source') if kind in ('persons', 'commodities') else q.get('ID'))
    if item is None:
        return fail('No such content')
    if item.get('Fail'):
        return fail(item['Fail'], item.get('FailActions'), item.get('NoRetry', False))
    if kind == 'commodities':
        return ok(Title=item['Info']['Title'], Page={'Html': json.dumps(absolute(item, '{base}'))})
    pages = item.get('Pages') or [item.get('Html', '')]
    number = int(q.get('Url') or 1)
    html = '<h1>%s</h1>%s' % (item['Title'], pages[number - 1])
    if q.get('NoOptimize') == '0':
        html = html.replace('.png"', '.png?w=%s"' % q.get('Width'))
    for i, action in enumerate(item.get('Actions', [])):
        html += '<p><a href="{base}/Jump.aspx?Action=%d">%s</a></p>' % (i, action['Title'])
    if number < len(pages):
        html += '<p><a href="{base}/Jump.aspx?Reload=1&Url=%d">Next page</a></p>' % (number + 1)
    return ok(Title=item['Title'], Page={'Html': html}, OrgUrl=item.get('OrgUrl', ''), Actions=item.get('Actions', []))


@route('/action/HtmlMode')
def html_mode(q):
    return ok(**STATE['html_mode'])


@route('/action/Picture')
def picture(q):
    item = STATE['pictures'].get(q.get('SourceID', ''))
    return ok(**item) if item else fail('No such picture')


def comment_view(comment, q):
    return dict(comment, Deletable=comment['AuthorID'] == (login_user(q) or 'guest'))


@route('/weshop/item/WsItemDetail')
def item_detail(q):
    goods = STATE['goods'].get(q.get('ItemID', ''))
    if goods is None:
        return fail('No such goods')
    shop = STATE['shops'][goods['ShopID']]
    comments = [comment_view(c, q) for c in STATE['goods_comments'].get(q['ItemID'], [])[:3]]
    return ok(Title=goods['Title'], GoodsInfo={k: goods[k] for k in ('Title', 'Price', 'Description', 'PicList')}, Skus=goods['Skus'],
              Config=goods['Config'], Shop=dict(shop, ShopID=goods['ShopID'], Comments=comments))


def all_comments():
    return [c for group in ('goods_comments', 'comment_lists') for comments in STATE[group].values() for c in comments]


@route('/weshop/item/WsCommentAdd')
def comment_add(q):
    pics = [p for p in q.get('PicIds', '').split(',') if p]
    if not q.get('Content', '').strip() and not pics:
        return fail('Please write something first')
    if q.get('ItemID'):
        comments = STATE['goods_comments'].setdefault(q['ItemID'], [])
    else:
        comments = STATE['comment_lists'].setdefault(q.get('TargetID', ''), [])
    author = login_user(q) or 'guest'
    comment = {'CommentID': str(max([int(c['CommentID']) for c in all_comments()] + [100]) + 1), 'AuthorID': author,
               'NickName': author.title(), 'AvatarUrl': '/img/%s.png' % author, 'BadgeType': 0, 'HomepageUID': 0, 'LikeCount': 0,
               'Time': 'just now', 'Content': q.get('Content', ''), 'Images': [STATE['uploads'][p] for p in pics], 'ReplyID': q.get('ReplyID', '')}
    comments.insert(0, comment)
    return ok(Comment=comment_view(comment, q))


def comment_list(q):
    target = q.get('TargetID', '')
    if target not in STATE['comment_lists']:
        return fail('There are no comments here')
    comments = [comment_view(c, q) for c in STATE['comment_lists'][target]]
    if q.get('self') == '1':
        comments = [c for c in comments if c['Deletable']]
    page, info = page_of(comments, q, 20)
    actions = [{'Type': 236, 'Title': 'Write an evaluation', 'DirectSubmit': True, 'Param': 'TargetID=' + target}]
    return ok(actions=actions, Title='Comments', Comments=page, PageInfo=info)


ROUTES['/weshop/item/wscommentlist'] = ROUTES['/weshop/item/wsevaluationlist'] = comment_list


@route('/weshop/item/WsCommentApproval')
def comment_approval(q):
    for comment in all_comments():
        if comment['CommentID'] == q.get('commentId'):
            comment['LikeCount'] = comment.get('LikeCount', 0) + 1
            return ok('Thank you for your approval')
    return fail('No such comment')


@route('/weshop/upload/WsPicUpload')
def pic_upload(q):
    if not q.get('Url') and not q.get('_bytes'):
        return fail('No picture came')
    pic_id = 'p%d' % (len(STATE['uploads']) + 1)
    STATE['uploads'][pic_id] = q.get('Url') or '/img/upload-%s.png' % pic_id
    return ok(Pics=[{'PicID': pic_id, 'Url': STATE['uploads'][pic_id]}])


@route('/weshop/order/WsOrderEvaluate')
def order_evaluate(q):
    """What an evaluation is of (an order's goods, else a comment list's target), and the albums to add photos from."""
    if not q.get('OrderID'):
        return ok(Title='Evaluate', Covers=STATE['albums'])
    order = STATE['orders'].get(q['OrderID'])
    if order is None:
        return fail('No such order')
    return ok(Title=', '.join(i['Name'] for i in order['Items']), Covers=STATE['albums'])


@route('/weshop/order/WsOrderFinish')
def order_finish(q):
    order = STATE['orders'].get(q.get('OrderID', ''))
    if order is None:
        return fail('No such order')
    order['Evaluation'] = {'Message': q.get('msg', ''), 'Pictures': [STATE['uploads'][p] for p in q.get('PicIds', '').split(',') if p]}
    order['State'] = 6
    return ok()


@route('/weshop/order/WsOrderArgue')
def order_argue(q):
    order = STATE['orders'].get(q.get('OrderID', ''))
    if order is None:
        return fail('No such order')
    if not q.get('msg', '').strip():
        return fail('Please tell us what went wrong')
    order['Dispute'] = q['msg']
    return ok()


@route('/weshop/item/WsCommentDelete')
def comment_delete(q):
    for comments in list(STATE['goods_comments'].values()) + list(STATE['comment_lists'].values()):
        for comment in comments:
            if comment['CommentID'] == q.get('CommentID'):
                if comment['AuthorID'] != (login_user(q) or 'guest'):
                    return fail('This is not your comment')
                comments.remove(comment)
                return ok()
    return fail('No such comment')


@route('/weshop/shop/WsHeadImage')
def head_image(q):
    return ok(Detail=q.get('Url', '') + ('&' if '?' in q.get('Url', '') else '?') + 'w=120')


@route('/weshop/shop/WsShopHome')
def shop_home(q):
    shop = STATE['shops'].get(q.get('shopId') or q.get('SourceID', ''))
    return ok(Title=shop['Name'], Items=shop['Items']) if shop else fail('No such shop')


@route('/action/Form')
def form(q):
    item = STATE['forms'].get(q.get('ActionID', ''))
    if item is None:
        return fail('This form is not available')
    return ok(**{k: v for k, v in item.items() if k != 'ResultActions'})


@route('/action/Catalog')
def catalog(q):
    options = STATE['catalogs'].get(q.get('CataLogID', ''), {}).get(q.get('CataValue', ''))
    return ok(Options=options) if options is not None else fail('Nothing to choose here')


@route('/action/FormSubmit')
def form_submit(q):
    item = STATE['forms'].get(q.get('ActionID', ''))
    if item is None:
        return fail('This form is not available')
    page = int(q.get('Page') or 1)
    if page == 1:
        STATE['form_submissions'].append({k: v for k, v in q.items() if k not in ('SoftID', 'Ver', 'LoginStr', 'Page')})
    actions, info = page_of(item['ResultActions'], q, 2)
    answer = ok(item['Thanks'], actions)
    answer['StatusInfo']['IsLastPage'] = info['CurrentPage'] >= info['PageCount']
    return answer


def distance(shop):
    here = [float(v) for v in STATE['here'].split(',')]
    metres = math.hypot(float(shop['Latitude']) - here[0], (float(shop['Longitude']) - here[1]) * math.cos(math.radians(here[0]))) * 111000
    return '%d m' % metres if metres < 1000 else '%.1f km' % (metres / 1000)


@route('/weshop/shoploc/wslocshops')
def nearby_shops(q):
    area = int(q.get('AreaID') or 0)
    shops = [s for s in STATE['nearby_shops'] if (not area or s['AreaID'] == area) and q.get('Keyword', '') in s['Name']]
    if not shops:
        return fail('No shops match')
    page, info = page_of(shops, q, 10)
    return ok(Shops=[{'ID': s['ID'], 'LogoUrl': s['LogoUrl'], 'Address': s['Address'], 'Hours': s['Hours'], 'Distance': distance(s),
                      'DiscountType': s['DiscountFlag'], 'Map': s} for s in page], PageInfo=info)


@route('/weshop/shoploc/wslocareas')
def nearby_areas(q):
    return ok(Areas=STATE['nearby_areas'])


@route('/weshop/shoploc/wslocdetails')
def nearby_shop(q):
    shop = next((s for s in STATE['nearby_shops'] if str(s['ID']) == q.get('locId')), None)
    return ok(Shop=shop) if shop else fail('No such shop')


@route('/action/ActionGroup')
def action_group(q):
    group = STATE['groups'].get(q.get('GroupID', ''))
    return ok(group['Title'], group['Actions']) if group else fail('No such group')


@route('/weshop/order/WsShopCartListSimple')
def cart_count(q):
    return ok(Count=sum(item['Quantity'] for item in STATE['cart']))


def page_of(items, q, size):
    """One page of a list, with the PageInfo that tells where it stands."""
    size = int(q.get('Size') or 0) or size
    page = max(int(q.get('Page') or 1), 1)
    count = max((len(items) + size - 1) // size, 1)
    return items[(page - 1) * size:page * size], {'CurrentPage': page, 'PageCount': count, 'Total': len(items)}


@route('/action/List')
def shop_list(q):
    lst = STATE['lists'].get(q.get('ListID', ''))
    if lst is None or lst.get('Fail'):
        return fail(lst['Fail'] if lst else 'No such list', lst.get('FailActions') if lst else None)
    src = lst['Folders'][q['ItemID']] if q.get('ItemID') else lst
    key = 'ShopItems' if 'ShopItems' in src else 'PhotoItems'
    items = [i for i in src.get(key, []) if q.get('Keyword', '') in i['Title']]
    items, info = page_of(items, q, lst.get('PageSize', 10))
    return ok(Title=lst.get('Title', ''), Notice=src.get('Notice', ''), Categories=lst.get('Categories', []),
              PageInfo=info, **{key: items})


@route('/action/ItemList')
def item_list(q):
    lst = STATE['itemlists'].get(q.get('ListID', ''))
    if lst is None or lst.get('Fail'):
        return fail(lst['Fail'] if lst else 'No such list')
    items, info = page_of(lst['Items'], q, 20)
    return ok(Title=lst.get('Title', ''), Items=items, PageInfo=info)


@route('/action/ItemDelete')
def item_delete(q):
    lst = STATE['itemlists'].get(q.get('ListID', ''), {'Items': []})
    item = next((i for i in lst['Items'] if i['ID'] == q.get('ID')), None)
    if item is None or not item.get('Deletable'):
        return fail('This item cannot be removed')
    lst['Items'].remove(item)
    return ok()


@route('/action/Shake')
def shake(q):
    found = [i for i in STATE['shake']['Items'] if i.get('Campaign') == q.get('Campaign')]
    if not found:
        return fail('Nothing to shake here')
    item = found[STATE['shake']['Next'] % len(found)]
    STATE['shake']['Next'] += 1
    return ok(**item)


ORDER_STATES = {3: 'Awaiting payment', 4: 'Awaiting shipment', 5: 'Shipped', 6: 'Completed', 8: 'Closed'}


def order_total(order):
    """What the order costs: the total kept when it was placed, else its goods at their counts."""
    return order.get('Total') or '%.2f' % sum(i['Price'] * i['Count'] for i in order['Items'])


def order_summary(oid, order):
    return {'OrderID': oid, 'Date': order['Date'], 'Status': ORDER_STATES[order['State']],
            'Total': order_total(order),
            'Description': ', '.join(i['Name'] for i in order['Items']),
            'Action': {'Type': 233, 'Title': 'Order ' + oid, 'Param': 'OrderID=' + oid}}


@route('/weshop/order/WsMyOrders')
def my_orders(q):
    state = int(q['FilterType']) if q.get('FilterType') else None
    found = [order_summary(oid, o) for oid, o in STATE['orders'].items() if state is None or o['State'] == state]
    found, info = page_of(found, q, int(q.get('PageSize') or 20))
    return ok(Orders=found, PageInfo=info)


@route('/weshop/order/WsOrderDetail')
def order_detail(q):
    oid = q.get('OrderID', '')
    order = STATE['orders'].get(oid)
    if order is None:
        return fail('No such order')
    state = order['State']
    items = [dict(Product=i['Product'], ImageUrl=i['ImageUrl'], Brand=i.get('Brand', ''), Name=i['Name'],
                  ParamName=i.get('ParamName', ''), Price='%.2f' % i['Price'], Count=i['Count'],
                  Actions=[dict(a, Param=a.get('Param', '').replace('{id}', oid)) for a in STATE['order_item_actions'].get(str(state), [])])
             for i in order['Items']]
    actions = [dict(a, Param=a.get('Param', '').replace('{id}', oid)) for a in STATE['order_actions'].get(str(state), [])]
    return ok(Items=items + [{}], Order=order_summary(oid, order), Actions=actions)


@route('/weshop/order/WsLogistic')
def logistic(q):
    oid = q.get('OrderID', '')
    parcels = STATE['orders'].get(oid, {}).get('Parcels', [])
    if not parcels:
        return fail('This order has not been shipped')
    n = int(q.get('Parcel') or 0)
    tabs = [{'Type': 234, 'Title': p['Name'], 'Param': 'OrderID=%s&Parcel=%d' % (oid, i)} for i, p in enumerate(parcels)]
    return ok(Parcels=tabs, Company=parcels[n]['Company'], Number=parcels[n]['Number'], Track=parcels[n]['Track'])


def pay_order(oid):
    order = STATE['orders'].get(oid)
    if order is None:
        return fail('No such order')
    total = order_total(order)
    return ok(OrderInfo='out_trade_no="%s"&total_fee="%s"' % (oid, total), SignKey='key-' + oid, Total=total, TIDs=oid)


@route('/weshop/order/WsOrderPay')
def order_pay(q):
    return pay_order(q.get('TID', ''))


@route('/pay/PayGet')
def pay_get(q):
    return pay_order(q.get('SourceID', ''))


@route('/weshop/order/WsOrderPayCheck')
def pay_check(q):
    order = STATE['orders'].get(q.get('TID', ''))
    return ok(Paid=order is not None and order['State'] != 3) if order else fail('No such order')


def sku_order(q):
    """The goods of an order to confirm: one SKU and its count, or the whole cart."""
    if q.get('Cart'):
        items = [dict(c, Count=c['Quantity'], Product=cart_product(c)) for c in STATE['cart']]
        return ', '.join('%s x%d' % (i['Name'], i['Count']) for i in items), items, 1, 1
    sku = STATE['skus'][q['SkuID']]
    return sku['Name'], [dict(sku, Count=1)], int(q.get('BuyCount') or 1), sku['Max']


def cart_product(c):
    """What a cart row opens: its SKU's goods, else the specials."""
    return STATE['skus'].get(c.get('SkuID'), {}).get('Product') or {'Type': 1, 'Title': c['Name'], 'PageID': 'specials'}


@route('/weshop/order/WsShopCartList')
def shop_cart(q):
    items = [{'Title': c['Name'], 'Images': [c['ImageUrl']], 'Price': '%.2f' % c['Price'], 'Count': c['Quantity'],
              'Action': cart_product(c)} for c in STATE['cart']]
    total = '%.2f' % sum(c['Price'] * c['Quantity'] for c in STATE['cart'])
    return ok(Items=items, Total=total, Actions=[{'Type': 230, 'Title': 'Check out', 'Param': 'Cart=1'}] if items else [])


@route('/weshop/order/WsOrderConfirm')
def order_confirm(q):
    goods, items, count, most = sku_order(q)
    price = sum(i['Price'] * i['Count'] for i in items)
    param = 'Cart=1' if q.get('Cart') else 'SkuID=' + q['SkuID']
    return ok(Goods=goods, SkuID=q.get('SkuID', ''), Price=price, BuyCount=count, MaxCount=most, Coupons=STATE['coupons'],
              Action={'Type': 1, 'Title': 'Order placed', 'PageID': 'submitorder', 'Param': param})


@route('/weshop/order/WsOrderReprice')
def order_reprice(q):
    goods, items, count, most = sku_order(q)
    total = sum(i['Price'] * i['Count'] for i in items) * (1 if q.get('Cart') else count)
    coupon = next((c for c in STATE['coupons'] if str(c['ID']) == q.get('CouponID')), None)
    usable = coupon is not None and coupon['Type'] != 0 and total >= float(coupon.get('Threshold') or 0)
    return ok(CouponInfo={'Count': 1, 'Coupon': {'Amount': coupon['Amount'] if usable else '0.00'}},
              DiscountInfo={'Discount': {'Amount': '1.00', 'Label': 'Three or more'} if count >= 3 else {'Amount': '0.00', 'Label': ''}})


def submit_order(q):
    """Places the order that the confirmation describes; the answer is the page that says so."""
    goods, items, count, most = sku_order(q)
    oid = str(max(int(k) for k in STATE['orders']) + 1)
    for i in items:
        if not q.get('Cart'):
            i['Count'] = count
    off = order_reprice(q)
    total = sum(i['Price'] * i['Count'] for i in items) - float(off['CouponInfo']['Coupon']['Amount']) - float(off['DiscountInfo']['Discount']['Amount'])
    STATE['orders'][oid] = {'Date': '2026-12-12', 'State': 3, 'Items': items, 'CouponID': q.get('CouponID', '0'), 'Total': '%.2f' % total}
    if q.get('Cart'):
        STATE['cart'] = []
    return {'Title': 'Order placed', 'Html': '<html><body><p>Order %s has been placed.</p></body></html>' % oid,
            'MenuActions': [{'Type': 240, 'Title': 'Pay now', 'Param': 'TID=%s&toUID=7' % oid}]}


@route('/weshop/order/WsOrderCart')
def order_cart(q):
    cart = STATE['order_carts'].get(q.get('TableID', ''))
    return ok(**cart) if cart else fail('No such table')


@route('/weshop/coupon/wsusercouponlist')
def user_coupons(q):
    c = STATE['user_coupons']
    if q.get('ft') == '-2':
        return ok(Coupons=c['Owned'] + c['Received'])
    owned, info = page_of(c['Owned'], {'Page': q.get('CurrentPage'), 'Size': q.get('PageSize')}, 20)
    return ok(Coupons=owned, Received=c['Received'] if info['CurrentPage'] == 1 else [], PageInfo=info)


@route('/weshop/coupon/WsDrawCoupon')
def draw_coupon(q):
    code = STATE['coupon_codes'].get(q.get('key', ''))
    if code is None:
        return fail('No such code')
    if code['Used']:
        return fail('This code has already been used')
    code['Used'] = True
    STATE['user_coupons']['Owned'].insert(0, dict(code['Coupon']))
    return ok(Data='You got: ' + code['Coupon']['Title'])


def received(q):
    c = STATE['user_coupons']
    coupon = next((i for i in c['Received'] if str(i['RecordID']) == q.get('logId')), None)
    if coupon:
        c['Received'].remove(coupon)
    return coupon


@route('/weshop/coupon/WsAcceptCoupon')
def accept_coupon(q):
    coupon = received(q)
    if coupon is None:
        return fail('No such coupon')
    STATE['user_coupons']['Owned'].insert(0, dict(coupon, RecordID=0))
    return ok()


@route('/weshop/coupon/WsRejectCoupon')
def reject_coupon(q):
    return ok() if received(q) else fail('No such coupon')


def area_name(area_id):
    return next((a['Name'] for areas in STATE['areas'].values() for a in areas if str(a['ID']) == str(area_id)), '')


@route('/weshop/user/WsReceiverList')
def receivers(q):
    found = []
    for r in STATE['receivers']:
        names = [area_name(r[k]) for k in ('Province', 'City', 'District')]
        found.append(dict(r, ProvinceName=names[0], CityName=names[1], DistrictName=names[2], FullAddress=' '.join(names + [r['Address']])))
    return ok(Addresses=found)


@route('/weshop/user/WsAreaList')
def areas(q):
    return ok(Areas=STATE['areas'].get(q.get('ParentID', ''), []))


def save_receiver(q, receiver):
    if not (q.get('postCode', '').isdigit() and len(q['postCode']) == 6):
        return fail('The postcode must have six digits')
    receiver.update(Province=int(q['Province']), City=int(q['City']), District=int(q['District']), Address=q['address'],
                    ReceiverName=q['receiverName'], MobileNumber=q['mobileNumber'], PostCode=q['postCode'],
                    IsDefault=q.get('IsDefault') == 'true')
    if receiver['IsDefault']:
        for r in STATE['receivers']:
            r['IsDefault'] = r is receiver
    return None


@route('/weshop/user/WsReceiverAdd')
def receiver_add(q):
    receiver = {'ID': max([r['ID'] for r in STATE['receivers']] + [0]) + 1}
    refused = save_receiver(q, receiver)
    if refused:
        return refused
    STATE['receivers'].append(receiver)
    return ok(ReceiverID=receiver['ID'])


@route('/weshop/user/WsReceiverSave')
def receiver_save(q):
    receiver = next((r for r in STATE['receivers'] if str(r['ID']) == q.get('ID')), None)
    return (save_receiver(q, receiver) or ok()) if receiver else fail('No such address')


@route('/weshop/friend/WsFriendDynamic')
def friend_dynamics(q):
    if STATE['friend_dynamics'].get('Fail'):
        return fail(STATE['friend_dynamics']['Fail'])
    items, info = page_of(STATE['friend_dynamics']['Items'], q, 20)
    return ok(Items=items, PageInfo=info)


@route('/weshop/message/WsMessageHistory')
def message_history(q):
    return ok(Messages=STATE['messages'].get(q.get('UserID', ''), []))


@route('/weshop/message/WsMessageSend')
def message_send(q):
    if not q.get('Text', '').strip():
        return fail('The message is empty')
    STATE['messages'].setdefault(q.get('UserID', ''), []).append({'Sender': 'Me', 'Time': '12-12 21:00', 'Text': q['Text']})
    return ok()


def login_user(q):
    """The user whose login token the request carries."""
    return next((n for n, u in STATE['users'].items() if u['Token'] and u['Token'] == q.get('LoginStr')), None)


@route('/passport/UserLogin')
def user_login(q):
    user = STATE['users'].get(q.get('u', ''))
    if user is None or user['Password'] != q.get('p'):
        return fail('Wrong user name or password')
    return ok('Welcome back', LoginString=new_token(q['u']))


def new_token(name):
    """Starts a session for the user: the login token that later calls carry."""
    STATE['users'][name]['Token'] = 'token-%s-%d' % (name, zlib.crc32(os.urandom(8)))
    return STATE['users'][name]['Token']


@route('/passport/UserReg')
def user_register(q):
    if q.get('u', '') in STATE['users']:
        return fail('This user name is taken')
    STATE['users'][q['u']] = {'Password': q.get('p', ''), 'Token': ''}
    return ok('You are registered, please log in')


@route('/passport/UserPswEdit')
def password_edit(q):
    name = login_user(q)
    if name is None or STATE['users'][name]['Password'] != q.get('OldPassWord'):
        return fail('The old password is wrong')
    if not q.get('NewPassWord'):
        return fail('Please enter the new password')
    STATE['users'][name]['Password'] = q.get('NewPassWord', '')
    return ok('The password is changed')


@route('/passport/UserNameEdit')
def name_edit(q):
    name = login_user(q)
    if name is None or STATE['users'][name]['Password'] != q.get('PassWord'):
        return fail('The password is wrong')
    if q.get('NewName', '') in STATE['users'] or not q.get('NewName'):
        return fail('This user name is taken')
    STATE['users'][q['NewName']] = STATE['users'].pop(name)
    return ok('The user name is changed')


@route('/weshop/login/WsUserLoginSendPhoneCode')
def send_phone_code(q):
    if len(q.get('phone', '')) != 11:
        return fail('This is not a phone number')
    STATE['phone_codes'][q['phone']] = '%06d' % (zlib.crc32(os.urandom(8)) % 1000000)
    return ok('The code is sent')


@route('/weshop/login/WsUserLoginByPhone')
def login_by_phone(q):
    code = STATE['phone_codes'].get(q.get('phone', ''))
    if code is None or code != q.get('code'):
        return fail('The code is wrong')
    del STATE['phone_codes'][q['phone']]
    name = next((n for n, u in STATE['users'].items() if u.get('Phone') == q['phone']), q['phone'])
    STATE['users'].setdefault(name, {'Password': '', 'Token': '', 'Phone': q['phone']})
    return ok('Welcome', UserInfo=new_token(name))


@route('/weshop/user/WsUserInfo')
def user_info(q):
    name = login_user(q)
    if name is None:
        return fail('Please log in first')
    centre = STATE['user_centre']
    profile = centre['Profile'] if centre['Profile']['ID'] == name else {'ID': name, 'Name': name, 'AvatarUrl': '/img/%s.png' % name}
    return ok(**dict(centre, Profile=profile))


@route('/weshop/order/wsordernumber')
def order_numbers(q):
    states = [o['State'] for o in STATE['orders'].values()]
    return ok(Unpaid=states.count(3), Unshipped=states.count(4), Shipped=states.count(5), Finished=states.count(6), Refund=states.count(8))


@route('/weshop/user/WsHomePage')
def home_page(q):
    home = STATE['homes'].get(q.get('hpUid', ''))
    if home is None:
        return fail('No such user')
    entries, info = page_of(home['Entries'], q, 20)
    return ok(Member=home['Member'], Entries=entries, Count=home['Count'], Joined=home['Joined'], PageInfo=info)


@route('/weshop/user/WsJoinMember')
def join_member(q):
    home = STATE['homes'].get(q.get('hpUid', ''))
    if home is None:
        return fail('No such user')
    if not home['Joined']:
        home['Joined'] = True
        home['Count'] += 1
    return ok(Detail='Member %d of %s' % (home['Count'], home['Member']['Name']))


@route('/utility/Update')
def update(q):
    latest = STATE['latest_version']
    if tuple(map(int, latest['Version'].split('.'))) <= tuple(map(int, q.get('Ver', '0').split('.'))):
        return fail('You have the newest version')
    return ok(**latest)


@route('/weshop/login/WsUserLogout')
def logout(q):
    name = login_user(q)
    if name is None:
        return fail('You are not logged in')
    STATE['users'][name]['Token'] = ''
    return ok()


@route('/utility/CheckNew')
def check_new(q):
    news = [n for n in STATE['news'] if n['NewLastID'] > int(q.get('LastID') or 0)]
    return ok(HasNew=True, **news[-1]) if news else ok(HasNew=False)


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, kind='application/json; charset=utf-8'):
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_call(self, body=b''):
        url = urlparse(self.path)
        if url.path.startswith('/img/'):
            return self.answer(png(url.path), 'image/png')
        if url.path.startswith('/media/'):
            return self.answer(wav(), 'audio/wav')
        if url.path.startswith('/web/'):
            page = STATE['web_pages'].get(url.path[5:])
            if page is None:
                return self.send_error(404)
            return self.answer(absolute(page, 'http://%s' % self.headers['Host']).encode('utf-8'), 'text/html; charset=utf-8')
        q = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        if body and self.headers.get('Content-Type', '').startswith('application/x-www-form-urlencoded'):
            q.update({k: v[-1] for k, v in parse_qs(body.decode('utf-8'), keep_blank_values=True).items()})
        elif body:
            q['_bytes'] = len(body)
        path = os.path.splitext(url.path)[0].lower()
        with LOCK:
            if path == '/_test/set':
                merge(STATE, json.loads(body.decode('utf-8')))
                result = ok()
            elif path == '/_test/get':
                result = STATE[q['key']]
            elif path == '/_test/reset':
                STATE.clear()
                STATE.update(json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8')))
                result = ok()
            elif path in ROUTES:
                result = ROUTES[path](q)
            else:
                self.send_error(404)
                return
            text = json.dumps(absolute(copy.deepcopy(result), 'http://%s' % self.headers['Host']), ensure_ascii=False)
        self.answer(text.encode('utf-8'))

    def do_GET(self):
        self.handle_call()

    def do_POST(self):
        self.handle_call(self.rfile.read(int(self.headers.get('Content-Length') or 0)))

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
