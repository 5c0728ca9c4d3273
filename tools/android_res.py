#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run by exec-maven-plugin (generate-sources).

1. Unpacks the AARs that dependency:copy-dependencies put in target/aars/{main,test}: each AAR's
   classes.jar (and libs/*.jar) go into target/classes or target/test-classes, which come first on
   the compilers' and surefire's class paths.
2. Compiles src/main/res with the libraries' res using Debian's aapt (after the rewrites that
   aapt 1 needs on the libraries' res), writing R for the app, the resource apk Robolectric loads
   and R.txt.
3. Writes each library's R class from its own R.txt with the app's values.
4. Points Robolectric at the resource apk and the manifest, whose target SDK it runs the app
   at (com/android/tools/test_config.properties).
The apk's assets are target/assets: src/main/assets plus each src/main/db/<name>.sql built into
<name>.db (the asset database the Java screens copy).
"""
import glob
import os
import re
import shutil
import sqlite3
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
ANDROID_ALL = sys.argv[2]
BASE = os.path.dirname(TARGET)
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
R_SRC = os.path.join(TARGET, 'generated-sources', 'r')
WORK = os.path.join(TARGET, 'aar')


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name.startswith('META-INF/') and name.endswith(('.SF', '.RSA', '.DSA')):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(name) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def unpack_aars(kind, dest):
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        folder = os.path.join(WORK, name)
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        for jar in [os.path.join(folder, 'classes.jar')] + glob.glob(os.path.join(folder, 'libs', '*.jar')):
            if os.path.exists(jar):
                unpack_jar(jar, dest)
        libs.append(folder)
    return libs


def rewrite_library_res(folder):
    """Copies a library's res, rewritten into what aapt 1 accepts."""
    src = os.path.join(folder, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        return None
    dest = os.path.join(folder, 'res-aapt1')
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    macros = {}
    for path in glob.glob(os.path.join(dest, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(dest, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = text
        folder_name = os.path.basename(os.path.dirname(path))
        if folder_name.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
        if macros:
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
    return dest


def package_name(folder):
    manifest = os.path.join(folder, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def read_r_txt(path):
    values = {}
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3])
    return values


def write_library_r(package, lib_r_txt, app_values):
    by_type = {}
    for line in open(lib_r_txt, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) != 4:
            continue
        java_type, res_type, name, value = parts
        java_type, value = app_values.get((res_type, name), (java_type, value))
        by_type.setdefault(res_type, []).append((java_type, name, value))
    out_dir = os.path.join(R_SRC, *package.split('.'))
    os.makedirs(out_dir, exist_ok=True)
    with open(os.path.join(out_dir, 'R.java'), 'w', encoding='utf-8') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for res_type, entries in sorted(by_type.items()):
            out.write('  public static final class %s {\n' % res_type)
            for java_type, name, value in entries:
                out.write('    public static final %s %s = %s;\n' % (java_type, name, value))
            out.write('  }\n')
        out.write('}\n')


def build_framework_extra(names):
    folder = os.path.join(TARGET, 'framework-extra')
    os.makedirs(os.path.join(folder, 'res', 'values'), exist_ok=True)
    with open(os.path.join(folder, 'AndroidManifest.xml'), 'w') as out:
        out.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    ids = {}
    if names:
        javap = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'],
                               capture_output=True, text=True, check=True).stdout
        ids = dict(re.findall(r'int (\w+) = (-?\d+);', javap))
    with open(os.path.join(folder, 'res', 'values', 'public.xml'), 'w') as out:
        out.write('<resources>\n')
        for name in sorted(names):
            out.write('<attr name="%s" format="float|integer|string|reference|color|dimension|boolean|enum"/>\n' % name)
            out.write('<public type="attr" name="%s" id="0x%08x"/>\n' % (name, int(ids[name])))
        out.write('</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(folder, 'AndroidManifest.xml'),
                    '-S', os.path.join(folder, 'res'), '-F', os.path.join(TARGET, 'framework-extra.apk')],
                   check=True, capture_output=True)


def build_assets():
    assets = os.path.join(TARGET, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    source = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(source):
        shutil.copytree(source, assets)
    os.makedirs(assets, exist_ok=True)
    for sql in glob.glob(os.path.join(BASE, 'src', 'main', 'db', '*.sql')):
        db = sqlite3.connect(os.path.join(assets, os.path.basename(sql)[:-4] + '.db'))
        db.executescript(open(sql, encoding='utf-8').read())
        db.close()
    return assets


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libs = unpack_aars('main', classes)
    unpack_aars('test', test_classes)

    res_dirs = []
    for folder in libs:
        res = rewrite_library_res(folder)
        if res:
            res_dirs.append(res)
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    symbols = os.path.join(TARGET, 'r-txt')
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--no-crunch',
               '--max-res-version', '30',
               '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
               '-I', os.path.join(TARGET, 'framework-extra.apk'), '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for res in res_dirs:
        command += ['-S', res]
    command += ['-A', build_assets()]
    command += ['-J', R_SRC, '--output-text-symbols', symbols, '-F', apk]
    # The libraries name framework attributes newer than the API-29 framework-res.apk: they are
    # added, at their real ids, to a second framework package until aapt finds them all.
    newer = set()
    while True:
        build_framework_extra(newer)
        result = subprocess.run(command, capture_output=True, text=True)
        missing = set(re.findall(r'unable to find attribute android:(\w+)', result.stderr))
        if result.returncode == 0 or not missing - newer:
            break
        newer |= missing
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    app_values = read_r_txt(os.path.join(symbols, 'R.txt'))
    app_package = package_name(os.path.join(BASE, 'src', 'main'))
    for folder in libs:
        package = package_name(folder)
        lib_r_txt = os.path.join(folder, 'R.txt')
        if package and package != app_package and os.path.exists(lib_r_txt) and os.path.getsize(lib_r_txt):
            write_library_r(package, lib_r_txt, app_values)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_resource_apk=%s\n' % apk)
        out.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        out.write('android_custom_package=%s\n' % app_package)


if __name__ == '__main__':
    main()
