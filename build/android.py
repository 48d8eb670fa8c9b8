#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; run by exec-maven-plugin in generate-sources.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aar-files: their classes go to
   target/classes, their res (mechanically rewritten for aapt v1) to target/aar-res.
2. Links src/main/res with Debian's aapt against framework-res.apk. res/values/public.xml is derived
   here from R.java, so every resource that R.java names keeps its number.
3. Writes one R class per package (genralpart, the jedy SDK and each library) from aapt's R.java;
   com.welbetor.gallery.pro keeps its own R.java.
4. Points Robolectric at the linked resources (com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_R = os.path.join(SRC, 'com/welbetor/gallery/pro/R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.welbetor.gallery.pro'
OWN_PACKAGES = ['com.welbetor.genralpart', 'com.zendavia.jedy_core_sdk']


def read(p):
    with open(p, encoding='utf-8') as f:
        return f.read()


def write(p, text):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    if os.path.exists(p) and read(p) == text:
        return
    with open(p, 'w', encoding='utf-8') as f:
        f.write(text)


def sync(src, dst, skip=lambda rel: False):
    """Makes dst a copy of src (without the skipped files), touching only what changed."""
    want = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if skip(rel):
                continue
            want.add(rel)
            s, t = os.path.join(src, rel), os.path.join(dst, rel)
            if not os.path.exists(t) or os.path.getmtime(t) < os.path.getmtime(s):
                os.makedirs(os.path.dirname(t), exist_ok=True)
                shutil.copy2(s, t)
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in want:
                os.remove(os.path.join(d, f))


# --- AARs -------------------------------------------------------------------------------------

def rewrite_values(text, defined_attrs):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'\bname="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            text = a.group(0)
            if name.startswith('android:'):
                return re.sub(r'\s+format="[^"]*"', '', text)
            if 'format=' not in text and name not in defined_attrs and text.endswith('/>'):
                return text[:-2].rstrip() + ' format="boolean"/>'
            return text
        return re.sub(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)


def unpack_aars():
    files = os.path.join(TARGET, 'aar-files')
    libs = []
    for aar in sorted(os.listdir(files)):
        name = aar[:-4]
        out = os.path.join(TARGET, 'aar', name)
        # kept with the extracted classes, so that deleting target/classes extracts them again
        stamp = os.path.join(TARGET, 'classes', '.aar-stamps', name)
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(os.path.join(files, aar)):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(files, aar)) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            # kotlin_module files let kotlinc see the libraries' top-level functions
                            if (not n.startswith('META-INF') or n.endswith('.kotlin_module')) and not n.endswith('/'):
                                z.extract(n, os.path.join(TARGET, 'classes'))
            write(stamp, '')
        libs.append((name, out))
    # attrs that some library defines with a format, so a bare reference to them stays bare
    defined = set()
    for _, out in libs:
        for d, _, fs in os.walk(os.path.join(out, 'res')):
            for f in fs:
                if f.endswith('.xml') and os.path.basename(d).startswith('values'):
                    for attrs in re.findall(r'<attr\b([^>]*)>', read(os.path.join(d, f))):
                        if 'format=' in attrs or not attrs.endswith('/'):
                            defined.update(re.findall(r'\bname="([^"]+)"', attrs))
    result = []
    for name, out in libs:
        res = os.path.join(out, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            result.append((name, out, None))
            continue
        dst = os.path.join(TARGET, 'aar-res', name)
        for d, _, fs in os.walk(res):
            for f in fs:
                s = os.path.join(d, f)
                t = os.path.join(dst, os.path.relpath(s, res))
                kind = os.path.basename(d)
                if f.endswith('.xml'):
                    text = read(s)
                    if kind.startswith('values'):
                        text = rewrite_values(text, defined)
                    else:
                        text = text.replace('"@id/', '"@+id/')
                        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                    write(t, text)
                elif not os.path.exists(t):
                    os.makedirs(os.path.dirname(t), exist_ok=True)
                    shutil.copy2(s, t)
        result.append((name, out, dst))
    return result


# --- resources --------------------------------------------------------------------------------

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool',
              'integer': 'integer', 'style': 'style', 'plurals': 'plurals', 'array': 'array',
              'string-array': 'array', 'integer-array': 'array', 'attr': 'attr', 'drawable': 'drawable'}


def defined_resources(res):
    found = {}
    for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        kind = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(res, d))):
            path = os.path.join(res, d, f)
            text = read(path) if f.endswith('.xml') else ''
            if kind == 'values':
                for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                    if tag in VALUE_TAGS:
                        found.setdefault(VALUE_TAGS[tag], set()).add(name)
                for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                    found.setdefault(t, set()).add(name)
                for name, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                    found.setdefault(t, set()).add(name)
                continue
            found.setdefault(kind, set()).add(f.split('.')[0])
            for name in re.findall(r'"@\+id/([\w.]+)"', text):
                found.setdefault('id', set()).add(name)
    return found


def r_java_ids(text):
    ids, cls = [], None
    for line in text.splitlines():
        m = re.search(r'static final class (\w+)', line)
        if m:
            cls = m.group(1)
            continue
        m = re.search(r'public static int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and cls:
            ids.append((cls, m.group(1), int(m.group(2), 0)))
    return ids


def public_xml(res):
    found = defined_resources(res)
    lines = []
    for cls, field, value in r_java_ids(read(APP_R)):
        names = {n.replace('.', '_'): n for n in found.get(cls, ())}
        if field in names:
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (cls, names[field], value))
            if cls == 'id':
                # aapt v1 wants a pinned id defined in values, not only as @+id in a layout
                lines.append('    <item type="id" name="%s"/>' % names[field])
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines)


def link(aars):
    staged = os.path.join(TARGET, 'res')
    sync(RES, staged, lambda rel: rel == os.path.join('values', 'public.xml'))
    write(os.path.join(staged, 'values', 'public.xml'), public_xml(RES))
    gen = os.path.join(TARGET, 'aapt-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--non-constant-id', '-M', MANIFEST,
           '-I', FRAMEWORK, '-S', staged]
    for _, _, res in aars:
        if res:
            cmd += ['-S', res]
    cmd += ['-F', os.path.join(TARGET, 'resources.ap_'), '-J', gen]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    r_java = read(os.path.join(gen, 'R.java'))
    packages = set(OWN_PACKAGES)
    for _, out, res in aars:
        if res:
            m = re.search(r'package="([^"]+)"', read(os.path.join(out, 'AndroidManifest.xml')))
            packages.add(m.group(1))
    packages.discard(APP_PACKAGE)
    out_dir = os.path.join(TARGET, 'generated-sources', 'r')
    for pkg in sorted(packages):
        write(os.path.join(out_dir, pkg.replace('.', '/'), 'R.java'),
              re.sub(r'^package [\w.]+;', 'package %s;' % pkg, r_java, count=1, flags=re.M))


def robolectric_config():
    write(os.path.join(TARGET, 'test-classes', 'com/android/tools/test_config.properties'),
          'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
          % (os.path.join(TARGET, 'resources.ap_'), MANIFEST, APP_PACKAGE))


if __name__ == '__main__':
    link(unpack_aars())
    robolectric_config()
