#!/usr/bin/env python3
"""Build step that Gradle's Android plugin would do, run by Maven in generate-sources.

1. Copies the sources that compile (src/main/java and stubs/src, less the pom's exclusion list)
   into one folder that kotlinc and javac read.
2. Unpacks each AAR that Maven copied: its classes go to the class output, its res/ is prepared
   for Debian's aapt (which rejects some newer resource forms) and its package
   is named to aapt with --extra-packages.
3. Runs aapt: R.java for the app and every library package, and the resource apk that
   Robolectric loads (com/android/tools/test_config.properties points it there).

Usage: android-build.py BASEDIR BUILD_DIR EXCLUDED (EXCLUDED: paths separated by white space)
"""
import os, re, shutil, subprocess, sys, zipfile

base, build, excluded = sys.argv[1], sys.argv[2], set(sys.argv[3].split())
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.tornerex.player'
EXTRA_APP_PACKAGES = ['com.valmevel.apexfetch.xml']


def filter_sources():
    out = os.path.join(build, 'generated-sources', 'filtered')
    shutil.rmtree(out, ignore_errors=True)
    for root in ('src/main/java', 'stubs/src'):
        top = os.path.join(base, root)
        for d, _, files in os.walk(top):
            for f in files:
                full = os.path.join(d, f)
                rel = os.path.relpath(full, base)
                if rel in excluded or os.path.relpath(full, top) in excluded:
                    continue
                dest = os.path.join(out, os.path.relpath(full, top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(full, dest)


def macros(res):
    found = {}
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml') and os.path.basename(d).startswith('values'):
                text = open(os.path.join(d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    found[m.group(1)] = m.group(2).strip()
    return found


def fix_resources(res, macro_values):
    """Rewrites a library's res/ so that aapt (Android 10's) accepts it."""
    for name in os.listdir(res):
        m = re.search(r'-v(\d+)', name)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, name))
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(d, f)
            text = orig = open(path, encoding='utf-8').read()
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macro_values.get(m.group(1), m.group(0)), text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            if os.path.basename(d).startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?\s*/>',
                              r'<attr name="\2"/>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                text = re.sub(r'(<dimen name="[^"]+">)(\d+)%(</dimen>)', r'\g<1>\2dp\3', text)
                text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            if text != orig:
                open(path, 'w', encoding='utf-8').write(text)


def unpack_aars():
    classes = os.path.join(build, 'classes')
    libres = os.path.join(build, 'aar-res')
    shutil.rmtree(libres, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages, dirs = [], []
    aars = os.path.join(build, 'aars')
    for name in sorted(os.listdir(aars)):
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            names = aar.namelist()
            for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                tmp = os.path.join(build, 'aar-tmp.jar')
                with open(tmp, 'wb') as out:
                    out.write(aar.read(jar))
                with zipfile.ZipFile(tmp) as j:
                    for n in j.namelist():
                        if n.endswith('.class') and not n.startswith('META-INF/versions/'):
                            j.extract(n, classes)
                        elif n.startswith('META-INF/services/') or n.endswith('.kotlin_module'):
                            j.extract(n, classes)
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            r_txt = aar.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
            res_names = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if res_names:
                dest = os.path.join(libres, name[:-4])
                for n in res_names:
                    aar.extract(n, dest)
                dirs.append(os.path.join(dest, 'res'))
            if r_txt.strip() and package not in packages:
                packages.append(package)
    macro_values = {}
    for d in dirs:
        macro_values.update(macros(d))
    for d in dirs:
        fix_resources(d, macro_values)
    return packages, dirs


def run_aapt(packages, dirs):
    gen = os.path.join(build, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(build, 'resources.apk')
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', gen, '-M', manifest, '-I', FRAMEWORK, '-F', apk,
           '--extra-packages', ':'.join(packages + EXTRA_APP_PACKAGES),
           '-S', os.path.join(base, 'src/main/res')]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    # aapt knows no android:lStar (API 31); androidx.core reads this index, so it takes lStar's.
    core_r = os.path.join(gen, 'androidx/core/R.java')
    if os.path.exists(core_r):
        text = open(core_r).read()
        m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n    public static final int ColorStateListItem_android_lStar = %s;' % m.group(1))
            open(core_r, 'w').write(text)
    config = os.path.join(build, 'classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def build_native():
    """Compiles the native-lib stand-in (stubs/native-lib) into BUILD_DIR/native for the tests."""
    javac = os.path.realpath(shutil.which('javac'))
    jdk = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(javac))
    out = os.path.join(build, 'native')
    os.makedirs(out, exist_ok=True)
    subprocess.run(['gcc', '-shared', '-fPIC', '-I', os.path.join(jdk, 'include'),
                    '-I', os.path.join(jdk, 'include', 'linux'),
                    os.path.join(base, 'stubs/native-lib/native-lib.c'),
                    '-o', os.path.join(out, 'libnative-lib.so')], check=True)


def make_stand_in_keystore():
    """Makes BUILD_DIR/stand-in.p12 (the self-signed certificate of the Telegram and Firebase stand-ins for the hosts
    they answer for), which the test JVM trusts (surefire argLine javax.net.ssl.trustStore) from its start."""
    keystore = os.path.join(build, 'stand-in.p12')
    if os.path.isfile(keystore):
        return
    keytool = os.path.join(os.path.dirname(os.path.realpath(shutil.which('java'))), 'keytool')
    subprocess.run([keytool, '-genkeypair', '-alias', 'telegram-stand-in', '-keyalg', 'RSA', '-keysize', '2048',
                    '-validity', '3650', '-dname', 'CN=api.telegram.org',
                    '-ext', 'SAN=dns:api.telegram.org,dns:firebaseinstallations.googleapis.com,'
                    'dns:firebaseremoteconfig.googleapis.com,ip:127.0.0.1', '-storetype', 'PKCS12',
                    '-keystore', keystore, '-storepass', 'changeit', '-keypass', 'changeit'],
                   check=True, stdout=subprocess.DEVNULL)


filter_sources()
build_native()
make_stand_in_keystore()
run_aapt(*unpack_aars())
